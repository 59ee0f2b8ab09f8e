/*
 * Runs a letter-spelling round: tapped letters are checked against a target index, mistakes and
 * hints clear the noMistakes flag, and finishRound stops input at once and records the result on
 * the main thread after a delay. Several fields are aliases of the parent's lists or of one
 * another, not copies, so one ArrayList can be reached under up to three names. Views are
 * refreshed by notifying letterList's adapter, and scrollToView moves letterList to a given child.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A game of letters: the letters shown (letterList, of letterItems / shownLetters) are tapped to
 * spell the answer (answerItems / targetLetters, the letter to find at targetIndex). Taps count
 * only while inputEnabled and the round runs (isRunning). A round without mistakes (noMistakes 1)
 * is rewarded.
 */
public class LetterGameFragment extends LetterListFragment {
    public final ArrayList letterItems = new ArrayList();
    public final ArrayList answerItems = new ArrayList();
    // The letters shown and the letters to find: the list's own items.
    public final ArrayList shownLetters = displayedItems;
    /**
     * Both fields take the parent's list objects when this fragment is constructed; if
     * displayedItems or targetItems is reassigned later, these fields keep the old lists.
     */
    public final ArrayList targetLetters = targetItems;
    public final ArrayList<Integer> mistakes = new ArrayList<>();
    public RecyclerView letterList;
    public GameSoundPlayer soundPlayer;
    public boolean isRunning;
    public boolean inputEnabled = true;
    public String answerText;
    public String shownAnswer;
    public Object solutionData;
    public Object answerItem;
    public int wordId;
    public int targetIndex;
    public int answeredCount;
    public int letterCount;
    public int selectionCount;
    public int noMistakes = 1;
    public int rightAnswers;
    public int rewards;
    public int progress;
    public int finishedAs = -1;

    public boolean isAnswerable() {
        // Needs input to be on and fewer answers given than there are answer items, so an empty
        // answerItems always gives false. Example: with 3 answer items and answeredCount 3, it
        // returns false.
        return inputEnabled && answeredCount < answerItems.size();
    }

    /**
     * Marks a letter: state 1 right (shown bold), other states plain.
     */
    public void markItem(LinearLayout item, TextView text, int state) {
        // State 1 gives half opacity and a bold face; any other state gives full opacity and a
        // normal face.
        item.setAlpha(state == 1 ? 0.5f : 1.0f);
        text.setTypeface(null, state == 1 ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }

    public void markLetter(LinearLayout item, TextView text, int state) {
        markItem(item, text, state);
    }

    /**
     * Shows the answer (state 2 revealed by a hint).
     */
    public void showAnswer(String answer, int state) {
        shownAnswer = answer;
        // Showing the answer turns input off, so isAnswerable and canShowHint return false
        // afterwards.
        inputEnabled = false;
    }

    public void revealAnswer(Object solution) {
        showAnswer(answerText, 2);
    }

    public void refreshViews() {
        // Nothing happens until letterList and its adapter are both set.
        if (letterList != null && letterList.getAdapter() != null) {
            letterList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void refresh() {
        refreshViews();
    }

    @Override
    public void scrollToView(View view, boolean smooth) {
        if (letterList == null) {
            return;
        }
        // The position comes from letterList's adapter, so the view must be a child of that list.
        int position = letterList.getChildAdapterPosition(view);
        if (smooth) {
            letterList.smoothScrollToPosition(position);
        } else {
            letterList.scrollToPosition(position);
        }
    }

    public void updateProgress() {
        // progress simply mirrors targetIndex at the time of the call.
        progress = targetIndex;
    }

    public void countAnswer(int right) {
        // right is added as given, so passing 0 leaves the count unchanged.
        rightAnswers += right;
    }

    public void rewardAnswer(Object item, int flawless) {
        // flawless is added as given; passing noMistakes, for example, adds 1 only for a round
        // without mistakes.
        rewards += flawless;
    }

    public void registerMistake(Object item) {
        // One mistake clears noMistakes for the whole round, and the current targetIndex is
        // recorded; repeated mistakes on one letter add repeated entries.
        noMistakes = 0;
        mistakes.add(targetIndex);
    }

    /**
     * A wrong letter flashes: flashRes for a moment, then normalRes.
     */
    public void flashBackground(int normalRes, int flashRes, View view, boolean animate) {
        view.setBackgroundResource(flashRes);
        // With animate false the reset is still posted with no delay, so it runs on a later pass
        // of the view's message loop, not during this call.
        view.postDelayed(() -> view.setBackgroundResource(normalRes), animate ? 300L : 0L);
    }

    public void finishRound(int result) {
        // Finishing without a delay still posts the result, so finishedAs changes only after this
        // call returns.
        finishRound(result, 0L);
    }

    /**
     * The round ends delay ms from now as result (107 spelled, 108 revealed).
     */
    public void finishRound(int result, long delay) {
        // isRunning and inputEnabled drop at once, so taps stop before the delayed result lands;
        // finishedAs stays -1 until the posted action runs.
        isRunning = false;
        inputEnabled = false;
        new Handler(Looper.getMainLooper()).postDelayed(() -> finishedAs = result, delay);
    }

    // The hint (ActionDispatcher2 kind 5) reveals the answer's letters still hidden; revealedCount
    // of them show. answerLetters and keyboardLetters are the answer's and the keys' letters,
    // letters the ones asked in turn (ActionDispatcher3 kind 3, with its lower and upper case
    // buttons).
    public final ArrayList answerLetters = answerItems;
    /**
     * answerLetters is answerItems, keyboardLetters is letterItems, and letters is targetLetters,
     * which is in turn the targetItems list held at construction.
     */
    public final ArrayList keyboardLetters = letterItems;
    public final ArrayList letters = targetLetters;
    public int revealedCount;
    public View answerView;
    public int hintsUsed;
    public boolean active = true;
    public View lowerButton;
    public View upperButton;

    /**
     * A round takes one hint, while it runs and takes taps.
     */
    public boolean canShowHint() {
        // Example: after one onHintUsed, hintsUsed is 1, so no further hint is offered in that
        // round.
        return inputEnabled && isRunning && hintsUsed == 0;
    }

    /**
     * The answer's view shows state (2 revealed by a hint).
     */
    public void setAnswerState(View view, int state) {
        if (view != null) {
            view.setActivated(state == 2);
        }
    }

    public void refreshAnswer() {
        refreshViews();
    }

    /**
     * A hint was used (hint type, 107 the letters of the answer).
     */
    public void onHintUsed(int type) {
        hintsUsed++;
        // A hint costs the no-mistakes reward just as a wrong letter does.
        noMistakes = 0;
    }

    public boolean isReady() {
        return isAnswerable();
    }

    /**
     * The letter asked now shows on its case's button (letterCase "l" lower, "u" upper) in state.
     */
    public void showLetter(View button, String letterCase, int state) {
        // Guards against a missing button and against currentIndex past the end, for example index
        // 5 with 5 letters.
        if (button == null || currentIndex >= letters.size()) {
            return;
        }
        // The list must hold LetterItem objects; any other element throws a ClassCastException
        // here.
        char letter = ((LetterItem) letters.get(currentIndex)).character;
        if (button instanceof TextView) {
            ((TextView) button).setText(String.valueOf("l".equals(letterCase) ? Character.toLowerCase(letter) : Character.toUpperCase(letter)));
        }
        // The button is activated only for state 2.
        button.setActivated(state == 2);
    }
}
