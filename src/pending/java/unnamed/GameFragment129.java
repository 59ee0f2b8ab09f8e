package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game 129 of an alphabet session: a word of the letter's content, whose letter is to be found
 * among the alphabet.
 */
public class GameFragment129 extends AlphabetGameFragment {
    @Override
    public ArrayList<String[]> buildRounds(Random random) {
        ArrayList<String[]> rounds = new ArrayList<>();
        MediaItem letter = game.media;
        int languageId = ((BaseGameActivity) getActivity()).languageId;
        String soundPath = ContentUtils.getSoundPath(languageId, getContext(), ContentUtils.getGroupId(getContext(), letter.mediaId));
        String[] words = ContentUtils.getContent(soundPath, null, letter.letterKey, letter.phonetic);
        // The game is only in a session when the letter has content; without it the letter
        // itself is asked.
        String word = words != null && words.length > 0 ? words[random.nextInt(words.length)] : letter.letter;
        rounds.add(round(word, letter.letter, texts(alphabet, "c"), 2, random));
        return rounds;
    }
}
