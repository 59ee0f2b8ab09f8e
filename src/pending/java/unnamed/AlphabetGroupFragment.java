package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game 112 of an alphabet review: for each letter of the list, whether it is a vowel or a
 * consonant.
 */
public class AlphabetGroupFragment extends AlphabetGameFragment {
    @Override
    public ArrayList<String[]> buildRounds(Random random) {
        ArrayList<String[]> rounds = new ArrayList<>();
        for (MediaItem letter : gameLetters(random)) {
            rounds.add(kindRound(letter));
        }
        return rounds;
    }

    // The adapter of the statistics the group was opened from (ActionDispatcher2 kind 24 reads its
    // context).
    public Object source;
}
