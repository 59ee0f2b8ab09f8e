/*
 * Drag game built on ChoiceDragFragment, where placedCount counts the words already put into the
 * phrase. Every check compares an item's text with dragWords at that count, so isAcceptable admits
 * only the next word. animateToSlot slides the copy in, advances placedCount, rewrites phraseText,
 * and sets isFinished once all splitWords are placed. refreshUi and resetDrag keep currentIndex
 * equal to placedCount.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * The make-the-phrase game (GlobalLayoutListener case 8): the phrase's words, or the pieces of
 * its one word, to drag into the phrase in their order.
 */
public class MakePhrasesFragment extends ChoiceDragFragment {
    // set by the session that opens the game: the app (3 phrases) and the phrase
    public int contentType;
    public int itemId;
    public MakePhrasesFragmentLogic logic;
    // a fresh shuffle of the items, else the saved itemOrder
    public boolean shuffleItems = true;
    // the items were restored: dragWords, splitWords and singleWordMode are not worked out again
    public boolean wordsRestored;
    public ArrayList<String> dragWords;
    public String[] splitWords;
    public boolean singleWordMode;
    public TextView phraseText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach builds a new logic object tied to that context.
        logic = new MakePhrasesFragmentLogic(context);
    }

    /**
     * The words go to the phrase's text.
     */
    public void refreshUi() {
        wireDrag(phraseText);
        currentIndex = placedCount;
    }

    /**
     * The hint button: the phrase's next word blinks in the row.
     */
    public void showHint() {
        // Guards against a call before the words are set or after the last word is placed; in
        // either case no item blinks.
        if (dragWords != null && placedCount < dragWords.size()) {
            blinkItem(flowLayout, dragWords.get(placedCount));
        }
    }

    /**
     * The item that reads as the phrase's next word.
     */
    @Override
    public boolean isAcceptable(View item) {
        TextView text = item.findViewById(R.id.drag_item_text);
        // Example: with dragWords [I, eat, rice] and placedCount 1, only an item whose text reads
        // eat is accepted; an item without the text view is refused.
        return text != null && dragWords != null && placedCount < dragWords.size()
                && text.getText().toString().equals(dragWords.get(placedCount));
    }

    /**
     * The copy moves to the phrase, which then reads one word further; the last word ends the
     * game.
     */
    @Override
    public void animateToSlot(View original, View copy, float x, float y, int tag) {
        copy.animate().x(x).y(y).setDuration(250L).withEndAction(() -> {
            container.removeView(copy);
            // These steps run only when the 250 ms slide ends, so placedCount and the phrase text
            // change after the animation, not at drop time.
            placedCount++;
            currentIndex = placedCount;
            phraseText.setText(placedText(splitWords, singleWordMode));
            // Completion is measured against splitWords.length, so the game ends once placedCount
            // reaches that count.
            isFinished = placedCount >= splitWords.length;
        }).start();
    }

    /**
     * The item is back in the row: the next word is still the one at placedCount.
     */
    @Override
    public void resetDrag() {
        currentIndex = placedCount;
    }
}
