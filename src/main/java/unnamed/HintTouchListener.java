/*
 * Handles touches on the challenge's hint button. A press shrinks it and a cancel or release
 * restores its scale. A release inside the button, while answering is enabled and the word and
 * rows exist, fills in one wrong cell of the current row, resets the margins and calls
 * showHintButton. revealLetter changes at most one cell per call.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The challenge's hint button: a press shrinks it; a release over it puts the answer's letter in
 * the first cell of the current row that does not hold it yet, and hides the button. The button
 * keeps the margins it was placed with.
 */
public final class HintTouchListener implements View.OnTouchListener {
    public final ChallengeGameFragment fragment;
    public final int topMargin;
    public final int rightMargin;

    public HintTouchListener(ChallengeGameFragment fragment, int topMargin, int rightMargin) {
        this.fragment = fragment;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L).start();
                // Returning true for every action keeps the gesture's later events coming to this
                // listener.
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(100L).start();
                return true;
            case MotionEvent.ACTION_UP: {
                view.animate().scaleX(1f).scaleY(1f).setDuration(100L).start();
                // Event coordinates are relative to the view, so this checks that the release
                // landed within its bounds. A finger dragged off the button only restores its
                // scale.
                boolean inside = event.getX() >= 0 && event.getX() <= view.getWidth()
                        && event.getY() >= 0 && event.getY() <= view.getHeight();
                if (inside && fragment.answerEnabled && fragment.word != null && fragment.rows != null) {
                    revealLetter();
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Resets the margins to the values captured at construction, ready for the
                    // showHintButton call that follows.
                    params.setMargins(0, topMargin, rightMargin, 0);
                    fragment.showHintButton(fragment.rootView);
                }
                return true;
            }
            default:
                return true;
        }
    }

    public void revealLetter() {
        int row = fragment.currentPos[0];
        KeyRow cells = fragment.rows.get(row);
        // Stops at the shorter of the row's cells and the word, so a row longer than the word is
        // never filled past the word's end.
        for (int i = 0; i < cells.cells.size() && i < fragment.word.length(); i++) {
            String answer = String.valueOf(fragment.word.charAt(i));
            // The comparison ignores case. With word ABC and a row holding A, X, C, cell 1 becomes
            // B and the method returns; a row that already matches is left unchanged.
            if (!cells.cells.get(i).letter.equalsIgnoreCase(answer)) {
                cells.cells.get(i).letter = answer;
                fragment.setLetter(row, i, answer);
                // The cursor moves past the revealed cell when it was standing on it.
                if (fragment.currentPos[1] == i && i < cells.cells.size() - 1) {
                    fragment.currentPos[1] = i + 1;
                }
                // Runs only after a cell was changed; a fully correct row returns without calling
                // it.
                fragment.restoreClearButton();
                return;
            }
        }
    }
}
