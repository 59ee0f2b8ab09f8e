/*
 * Builds one round for each game letter: the letter is shown and its sound has to be picked among
 * the "s" texts of all the game letters. It also keeps the replay state and stops its player
 * before the sounds replay.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game 115 of an alphabet review: for each letter of the list, find its sound among those of the
 * list.
 */
public class GameFragment115 extends AlphabetGameFragment {
    @Override
    public ArrayList<String[]> buildRounds(Random random) {
        ArrayList<String[]> rounds = new ArrayList<>();
        ArrayList<MediaItem> letters = gameLetters(random);
        for (MediaItem letter : letters) {
            rounds.add(round(letter.letter, sound(letter), texts(letters, "s"), 2, random));
        }
        return rounds;
    }

    // The replay button plays the sounds of the round's items one after the other (ActionHandler
    // kind 3): each item's id is its sound.
    public ArrayList items = new ArrayList();
    public String mediaKey;
    public GamePlayer player;

    /**
     * What plays now stops, before the sounds are played again.
     */
    public void resetState() {
        // With no player set there is nothing to stop, so the reset does nothing.
        if (player != null) {
            player.stop();
        }
    }
}
