/*
 * Drives the word-ordering game. refreshUi turns the phrase's words into the expected answers in
 * letters, and isAcceptable accepts only the item that matches the word at currentIndex. The
 * animation of a placed item then advances placedCount and redraws the phrase. currentIndex always
 * goes back to placedCount after a refresh, a placement or a failed drag, and showHint blinks the
 * word at that index.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * The translate-the-phrase game (GlobalLayoutListener case 10): the phrase in the user's
 * language, and its words in the course language, among wrong ones, to drag in their order.
 */
public class TranslatePhrasesFragment extends LetterDragFragment {
    public TranslatePhrasesFragmentLogic logic;
    // a fresh shuffle of the items, else the saved itemOrder
    public boolean shuffleItems = true;
    public String[] splitWords;
    public boolean singleWordMode;
    public TextView phraseText;
    public TextView remainingText;
    public TextView originalText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        logic = new TranslatePhrasesFragmentLogic(context);
    }

    /**
     * The words go to the phrase's text in the order of splitWords, as the items show them.
     */
    public void refreshUi() {
        wireDrag(phraseText);
        ArrayList<String> separators = logic.getSeparators();
        letters = new String[splitWords.length];
        for (int i = 0; i < splitWords.length; i++) {
            // Each word is formatted for the course language and has every separator removed, so
            // it can compare equal to the item text.
            String word = AppPrefs.formatWord(logic.languageId, logic.context, splitWords[i]);
            for (String separator : separators) {
                word = word.replace(separator, "");
            }
            letters[i] = word;
        }
        // Resumes at the first unplaced word, so a refresh keeps the words already placed.
        currentIndex = placedCount;
    }

    /**
     * How many words are still to place.
     */
    public void updateHints() {
        if (remainingText != null && splitWords != null) {
            // For example, four words with one placed shows 3.
            remainingText.setText(String.valueOf(splitWords.length - placedCount));
        }
    }

    /**
     * The hint button: the phrase's next word blinks in the row.
     */
    public void showHint() {
        // Once every word is placed there is no next word, and nothing blinks.
        if (letters != null && currentIndex < letters.length) {
            blinkItem(flowLayout, letters[currentIndex]);
        }
    }

    /**
     * The item that reads as the phrase's next word.
     */
    @Override
    public boolean isAcceptable(View item) {
        TextView text = item.findViewById(R.id.drag_item_text);
        // The asterisk is dropped and the spaces trimmed before comparing, so an item text of
        // saya* matches the word saya.
        return text != null && letters != null && currentIndex < letters.length
                && text.getText().toString().replace("*", "").trim().equals(letters[currentIndex]);
    }

    /**
     * The copy moves to the phrase, which then reads one word further.
     */
    @Override
    public void animateToSlot(View original, View copy, float x, float y, int tag) {
        // The count moves only when the 250 ms slide ends, so a second drop during the slide is
        // still checked against the same word.
        copy.animate().x(x).y(y).setDuration(250L).withEndAction(() -> {
            container.removeView(copy);
            placedCount++;
            currentIndex = placedCount;
            phraseText.setText(placedText(splitWords, singleWordMode));
            updateHints();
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
