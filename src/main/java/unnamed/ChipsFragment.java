/*
 * Holds one round of the chips game: the word, the chip letters built by ChipsLogic, and the
 * letters tapped so far in typed. onAttach must run before any tap, because it creates chipsLogic
 * and takes the host activity. onChipClick then compares each tap with the next unspaced letter of
 * record.text and grows typed one letter at a time.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The chips game (GlobalLayoutListener case 7): the word (record) is typed by tapping its letters
 * among the chips; in letter mode the chips are the stored letters.
 */
public class ChipsFragment extends BaseFragment {
    public Activity2 hostActivity;
    public RecyclerView chipsRecycler;
    // set by the session that opens the game: the word and how many wrong letters join it
    public WordRecord record;
    public int level;
    public boolean letterMode;
    public ArrayList<String> letters = new ArrayList<>();
    public ChipsLogic chipsLogic;
    public ChipsAdapter adapter;
    public boolean clickEnabled = true;
    public ItemClickListener itemListener;
    public DelegatingCallback dragListener;
    // the letters tapped so far
    public String typed = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity2, or this cast fails on attach.
        hostActivity = (Activity2) context;
        chipsLogic = new ChipsLogic(context);
    }

    /**
     * The index of the word's first letter (the characters before it are signs); -1 for none.
     */
    public int getFirstLetterIndex() {
        // Scans from the start. For "-ab" it returns 1; for empty text or text with no letter it
        // returns -1.
        for (int i = 0; i < record.text.length(); i++) {
            if (Character.isLetter(record.text.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A tapped chip (ItemClickListener kind 18): the word's next letter goes into it and the chip
     * goes; any other chip stays.
     */
    public void onChipClick(View chip) {
        if (!answerEnabled) {
            return;
        }
        // Spaces are dropped so that typed can be indexed against the letters alone.
        String word = record.text.replace(" ", "");
        String letter = ((TextView) chip).getText().toString();
        // Only the next letter matches, case-insensitively. Once typed is as long as the word,
        // every tap is ignored. With word "Icecream" and typed "Ic", a chip "E" matches and typed
        // becomes "Ice", keeping the word's own case.
        if (typed.length() < word.length() && word.substring(typed.length(), typed.length() + 1).equalsIgnoreCase(letter)) {
            typed += word.charAt(typed.length());
            chip.setVisibility(View.INVISIBLE);
        }
    }
}
