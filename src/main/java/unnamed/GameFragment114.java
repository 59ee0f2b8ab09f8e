/*
 * Builds one round for each game letter, which shows the uppercase form and asks for the lowercase
 * form among the lowercase forms of all the game letters; it can also scroll a list to its end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game 114 of an alphabet review: for each letter of the list, find its small letter among those
 * of the list.
 */
public class GameFragment114 extends AlphabetGameFragment {
    @Override
    public ArrayList<String[]> buildRounds(Random random) {
        ArrayList<String[]> rounds = new ArrayList<>();
        ArrayList<MediaItem> letters = gameLetters(random);
        // The pool is built once before the rounds, so every round shares the same choices, with
        // the answer among them.
        ArrayList<String> others = new ArrayList<>();
        for (MediaItem letter : letters) {
            others.add(lowerCase(letter));
        }
        for (MediaItem letter : letters) {
            rounds.add(round(upperCase(letter), lowerCase(letter), others, 2, random));
        }
        return rounds;
    }

    /**
     * The list scrolls slowly on to its last row.
     */
    public void autoScroll(androidx.recyclerview.widget.RecyclerView recyclerView) {
        // A missing or empty adapter is skipped, because the last position would then be -1.
        if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        }
    }
}
