/*
 * buildRounds returns exactly one round, made by round from the sound of game.media, its letter,
 * the alphabet's "c" texts, 3 and random.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game 116 of an alphabet session: find the letter of the sound among the alphabet.
 */
public class ListenChooseFragment extends AlphabetGameFragment {
    @Override
    public ArrayList<String[]> buildRounds(Random random) {
        ArrayList<String[]> rounds = new ArrayList<>();
        rounds.add(round(sound(game.media), game.media.letter, texts(alphabet, "c"), 3, random));
        return rounds;
    }
}
