package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * The translate-the-phrase game (GlobalLayoutListener case 10): the phrase in the user's
 * language, and its words in the course language, among wrong ones, to drag in their order.
 */
public class TranslatePhrasesFragment extends LetterDragFragment {
    // set by the session that opens the game: the phrase
    public WordRecord record;
    public TranslatePhrasesFragmentLogic logic;
    // a fresh shuffle of the items, else the saved itemOrder
    public boolean shuffleItems = true;
    public String[] splitWords;
    public boolean singleWordMode;
    public ViewGroup mainLayout;
    public ViewGroup dragContainer;
    public TextView phraseText;
    public TextView remainingText;
    public TextView originalText;
    public LinearLayout flowLayout;
    public final ArrayList<Integer> itemOrder = new ArrayList<>();
    public int placedCount;
    // each press takes one off, each right placement adds one back
    public int score;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        logic = new TranslatePhrasesFragmentLogic(context);
    }

    /**
     * The drag works over dragContainer, the words go to the phrase's text in the order of
     * splitWords.
     */
    public void refreshUi() {
        container = dragContainer;
        dropZone = mainLayout;
        answerView = phraseText;
        ArrayList<String> separators = logic.getSeparators();
        letters = new String[splitWords.length];
        for (int i = 0; i < splitWords.length; i++) {
            String word = AppPrefs.formatWord(logic.languageId, logic.context, splitWords[i]);
            for (String separator : separators) {
                word = word.replace(separator, "");
            }
            letters[i] = word;
        }
        currentIndex = placedCount;
    }

    /**
     * How many words are still to place.
     */
    public void updateHints() {
        if (remainingText != null && splitWords != null) {
            remainingText.setText(String.valueOf(splitWords.length - placedCount));
        }
    }

    /**
     * The hint button: the phrase's next word blinks in the row.
     */
    public void showHint() {
        if (letters != null && currentIndex < letters.length) {
            blinkItem(flowLayout, letters[currentIndex]);
        }
    }

    @Override
    public void updateProgress(int step) {
        score += step;
    }

    /**
     * The item that reads as the phrase's next word.
     */
    @Override
    public boolean isAcceptable(View item) {
        TextView text = item.findViewById(R.id.drag_item_text);
        return text != null && letters != null && currentIndex < letters.length
                && text.getText().toString().replace("*", "").trim().equals(letters[currentIndex]);
    }

    /**
     * The copy moves to the phrase, which then reads one word further.
     */
    @Override
    public void animateToSlot(View original, View copy, float x, float y, int tag) {
        copy.animate().x(x).y(y).setDuration(250L).withEndAction(() -> {
            container.removeView(copy);
            placedCount++;
            currentIndex = placedCount;
            String phrase = "";
            for (int i = 0; i < placedCount && i < splitWords.length; i++) {
                phrase = AnimUtils.startBuilder(phrase, singleWordMode ? "" : " ").append(splitWords[i]).toString();
            }
            phraseText.setText(phrase);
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
