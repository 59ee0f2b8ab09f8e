/*
 * Builds one round that shows a word from the letter's content, whose letter has to be found among
 * the "c" texts of the alphabet, and then drives the answer grid. It marks the cell that was
 * answered, counts right and wrong answers, and moves on after a delay. saveResult turns checking
 * off at once but advances the round index only when the delayed step runs, and then calls
 * showRound or finishGame. The delayed step does nothing if the game has finished or the fragment
 * has lost its context in the meantime.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        // The language comes from the host activity, which has to be a BaseGameActivity for this
        // cast to succeed.
        int languageId = ((BaseGameActivity) getActivity()).languageId;
        // The sound path is resolved from the group of the letter's media, and getContent then
        // reads the words stored for the letter's key and phonetic.
        String soundPath = ContentUtils.getSoundPath(languageId, getContext(), ContentUtils.getGroupId(getContext(), letter.mediaId));
        String[] words = ContentUtils.getContent(soundPath, null, letter.letterKey, letter.phonetic);
        // The game is only in a session when the letter has content; without it the letter
        // itself is asked.
        String word = words != null && words.length > 0 ? words[random.nextInt(words.length)] : letter.letter;
        rounds.add(round(word, letter.letter, texts(alphabet, "c"), 2, random));
        return rounds;
    }

    // The letters as a grid (TaggedPayload 2 shows the answer there when the word is touched):
    // items are the grid's letters in recyclerView, currentItem the item asked (its media the
    // letter), answerText the word written out, soundHelper plays the letter; canCheck while the
    // answer is still to be given.
    public RecyclerView recyclerView;
    public ArrayList items = new ArrayList();
    public GameItem currentItem;
    public String answerText;
    public GamePlayer soundHelper;
    public boolean canCheck;

    /**
     * False once finished is set or once the fragment is no longer added to its activity.
     */
    public boolean isActive() {
        return !finished && isAdded();
    }

    /**
     * Marks the letter's cell with markedRes (normalRes is its plain look); animated, it blinks
     * once before it stays marked.
     */
    public void markAnswer(int normalRes, int markedRes, View cell, boolean animate) {
        cell.setBackgroundResource(markedRes);
        if (animate) {
            // Blinks once: the cell goes back to the plain look at 200 ms and is marked again at
            // 400 ms, so it ends marked.
            cell.postDelayed(() -> cell.setBackgroundResource(normalRes), 200L);
            cell.postDelayed(() -> cell.setBackgroundResource(markedRes), 400L);
        }
    }

    /**
     * Counts the answer for the letter: result 1 found by the user, 2 shown to them.
     */
    public void updateProgress(int letterId, int result) {
        // Any result other than 1 counts as wrong, so an answer that was shown to the user adds to
        // wrongAnswers.
        if (result == 1) {
            correctAnswers++;
        } else {
            wrongAnswers++;
        }
    }

    /**
     * The round at position is over; once the letter's sound has played (delay ms), the game
     * goes on to its next round or ends.
     */
    public void saveResult(int position, long delay) {
        // Checking stops at once, before the delay, so taps made while the sound plays are not
        // checked.
        canCheck = false;
        // Without a view the game neither advances nor finishes from this call.
        if (getView() == null) {
            return;
        }
        getView().postDelayed(() -> {
            if (finished || getContext() == null) {
                return;
            }
            // Example: position 2 with 3 rounds sets round to 3, which is not below 3, so the game
            // finishes; position 1 sets round to 2 and shows that round.
            round = position + 1;
            if (round < rounds.size()) {
                showRound();
            } else {
                finishGame();
            }
        }, delay);
    }
}
