/*
 * Builds a single round from kindRound for the session letter, asking whether it is a vowel or a
 * consonant, and keeps the phoneme store that a tap on a letter reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game 128 of an alphabet lesson: whether the letter is a vowel or a consonant.
 */
public class GameFragment128 extends AlphabetGameFragment {
    // The phonemes of the letters by media id (TaggedHolder 3 shows the letter's on a tap).
    public EntryRepository timeStore = new EntryRepository();

    @Override
    public ArrayList<String[]> buildRounds(Random random) {
        ArrayList<String[]> rounds = new ArrayList<>();
        rounds.add(kindRound(game.media));
        return rounds;
    }
}
