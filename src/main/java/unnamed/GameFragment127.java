/*
 * Builds a single round: the session letter is shown and its sound has to be picked among the "s"
 * texts of the whole alphabet.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game 127 of an alphabet session: find the sound of the letter among the sounds of the alphabet.
 */
public class GameFragment127 extends AlphabetGameFragment {
    @Override
    public ArrayList<String[]> buildRounds(Random random) {
        ArrayList<String[]> rounds = new ArrayList<>();
        rounds.add(round(game.media.letter, sound(game.media), texts(alphabet, "s"), 2, random));
        return rounds;
    }
}
