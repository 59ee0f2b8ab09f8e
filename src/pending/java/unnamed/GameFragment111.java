package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game 111 of an alphabet review: find the small letter of the big one.
 */
public class GameFragment111 extends AlphabetGameFragment {
    @Override
    public ArrayList<String[]> buildRounds(Random random) {
        ArrayList<String[]> rounds = new ArrayList<>();
        ArrayList<String> others = new ArrayList<>();
        for (MediaItem letter : alphabet) {
            others.add(lowerCase(letter));
        }
        rounds.add(round(upperCase(game.media), lowerCase(game.media), others, 2, random));
        return rounds;
    }
}
