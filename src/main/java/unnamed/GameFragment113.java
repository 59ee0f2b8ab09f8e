/*
 * Builds one round for each game letter: the letter's sound plays and the letter has to be picked
 * among the "c" texts of all the game letters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game 113 of an alphabet review: for each letter of the list, find it from its sound among the
 * letters of the list.
 */
public class GameFragment113 extends AlphabetGameFragment {
    @Override
    public ArrayList<String[]> buildRounds(Random random) {
        ArrayList<String[]> rounds = new ArrayList<>();
        ArrayList<MediaItem> letters = gameLetters(random);
        for (MediaItem letter : letters) {
            rounds.add(round(sound(letter), letter.letter, texts(letters, "c"), 2, random));
        }
        return rounds;
    }
}
