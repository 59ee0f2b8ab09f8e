package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game 128 of an alphabet lesson: whether the letter is a vowel or a consonant.
 */
public class GameFragment128 extends AlphabetGameFragment {
    @Override
    public ArrayList<String[]> buildRounds(Random random) {
        ArrayList<String[]> rounds = new ArrayList<>();
        rounds.add(kindRound(game.media));
        return rounds;
    }
}
