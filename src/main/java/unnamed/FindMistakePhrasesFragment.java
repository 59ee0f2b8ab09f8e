/*
 * Runs one round of the find-the-mistake phrase game as a small state machine over phase. In phase
 * 0 the phrase's words show, phase 1 shows the choice row after the first tap, and phase 2 ends
 * the round with the right phrase shown and all word taps removed. Every tap reaches handleClick
 * through the dispatcher set in the constructor, so the phase decides what happens, not the view
 * that was tapped. startRound re-enables the option views, and canStart tells whether the fragment
 * is attached and has them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The find-the-mistake game of phrases: its phases (2 a round runs), its options and its
 * retries.
 */
public class FindMistakePhrasesFragment extends ActionController {
    /**
     * 0 means the phrase is shown, 1 that the choices are shown, and 2 that the round is over; any
     * other value makes taps do nothing.
     */
    public int phase;
    public int retries;
    public ViewGroup optionsContainer;
    public LayoutInflater inflater;
    public WordRecord record;
    public TextView finalText;
    public TextView originalText;
    // the phrase's words (the mistake tagged 32768) and the choices (the right word tagged 65536)
    public LinearLayout topContainer;
    public LinearLayout bottomContainer;
    // slots of the mistake in the phrase and of the right word in the choices; -1 until chosen
    public int mistakeIndex = -1;
    public int answerIndex = -1;
    public String correctWord;
    public FindMistakePhrasesFragmentLogic logic;

    // a tap on a word of either row reaches the game as event 4 (ViewClickListener kind 14)
    public FindMistakePhrasesFragment() {
        // The event itself is never looked at; every dispatched event counts as one tap.
        dispatcher = event -> handleClick();
    }

    /**
     * A tap on a word: in phase 0 (the phrase's words) the choices show and take taps (phase 1);
     * in phase 1 the round ends with the answer shown.
     */
    @Override
    public void handleClick() {
        // The first tap only reveals the choices: a row of three hidden choice views all become
        // visible, and phase moves to 1.
        if (phase == 0) {
            phase = 1;
            if (bottomContainer != null) {
                for (int i = 0; i < bottomContainer.getChildCount(); i++) {
                    bottomContainer.getChildAt(i).setVisibility(android.view.View.VISIBLE);
                }
            }
        } else if (phase == 1) {
            // The answer is shown before the taps are removed. checkAnswer also sets phase 2, so
            // later events fall through both branches.
            showAnswer();
            checkAnswer();
        }
    }

    /**
     * The phrase as it is right shows under it.
     */
    public void showAnswer() {
        // Both the text view and the record are needed; without either, the right phrase is not
        // shown, yet the round still ends.
        if (finalText != null && record != null) {
            finalText.setText(record.text);
            finalText.setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * The round is over (phase 2): the words of both rows take no more taps.
     */
    public void checkAnswer() {
        phase = 2;
        for (ViewGroup row : new ViewGroup[]{topContainer, bottomContainer}) {
            if (row != null) {
                for (int i = 0; i < row.getChildCount(); i++) {
                    // Clearing each child's listener stops word taps; a null row is skipped.
                    row.getChildAt(i).setOnClickListener(null);
                }
            }
        }
    }

    /**
     * A round may start while the screen shows its options.
     */
    public boolean canStart() {
        // isAdded keeps a round from starting while the fragment is detached.
        return isAdded() && optionsContainer != null;
    }

    public void setPhase(int phase) {
        // Sets phase directly, without the visibility changes that handleClick makes.
        this.phase = phase;
    }

    /**
     * A new round: the options can be picked again.
     */
    public void startRound() {
        if (optionsContainer != null) {
            for (int i = 0; i < optionsContainer.getChildCount(); i++) {
                // Only re-enables the options; phase, indexes and listeners stay as they are.
                optionsContainer.getChildAt(i).setEnabled(true);
            }
        }
    }
}
