/*
 * Multi-role listener chosen by kind. Kind 16 confirms a guess in the daily challenge; kind 17
 * asks the word drag game for a hint; kind 25 resets a ChallengeDialogHandler and dismisses its
 * dialog. Kind 24 refreshes a find-pairs dialog and kind 6 resets a list's progress when
 * confirmed. target is cast per kind, and kinds with no branch do nothing on release.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;

/**
 * Acts when a pressed view is released; kind picks what it acts on. Kind 25: the offer dialog's
 * close button stops the countdown and closes the dialog. Kind 16: the daily challenge's enter
 * button checks the row being typed.
 */
public final class ClickListenerHolder implements TouchListener, DialogHolder, ConfirmListener {
    public Object target;
    public final byte kind;

    // Kind 22: holds the listener of a popup (as the popup's mediaContainer).
    public Object listener;

    public ClickListenerHolder(byte kind) {
        this.kind = kind;
    }

    public ClickListenerHolder(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 24: the dialog coordinator's handle on its find-pairs dialog: closed and shown again.
     */
    @Override
    public void refreshDialog() {
        if (kind == 24) {
            DialogListener2 listDialog = (DialogListener2) target;
            // The dialog is closed and then attached again, so it is shown afresh.
            listDialog.close(false);
            listDialog.attachDialog();
        }
    }

    @Override
    public void onRelease(View view) {
        switch (kind) {
            case 16: {
                ChallengeGameFragment game = (ChallengeGameFragment) target;
                // A guess is checked only once rows exist, answers are enabled and the fragment
                // still has a context.
                if (game.rows != null && game.answerEnabled && game.getContext() != null) {
                    confirmGuess(game);
                }
                break;
            }
            case 17:
                // the word drag game's hint button
                ((WordDragFragment) target).showHint();
                break;
            case 25: {
                ChallengeDialogHandler handler = (ChallengeDialogHandler) target;
                handler.reset();
                // Reset runs before dismiss.
                handler.dialog.dismiss();
                break;
            }
        }
    }

    /**
     * The row under the cursor is checked once each of its cells has a letter; a short or empty
     * row only shakes. A checked row is coloured and saved; the right word or the last row ends
     * the game, whose end screen follows once the colours have played; otherwise the cursor goes
     * to the next row.
     */
    public final void confirmGuess(ChallengeGameFragment game) {
        // currentPos holds the row in index 0 and the column in index 1.
        int row = game.currentPos[0];
        StringBuilder guess = new StringBuilder();
        for (Cell cell : game.rows.get(row).cells) {
            guess.append(cell.letter);
        }
        // Cells with no letter add nothing to guess. With 5 cells and 3 letters the length is 3,
        // below 5, so the row only shakes and nothing is saved.
        if (guess.length() < game.rows.get(row).cells.size()) {
            View rowView = ((LinearLayout) game.rootView.findViewById(R.id.matrixContainer)).getChildAt(row);
            if (rowView != null) {
                // The row moves 8 dp sideways; CycleInterpolator(3) makes three back-and-forth
                // swings within 300 ms.
                TranslateAnimation shake = new TranslateAnimation(0, AppPrefs.dpToPx(8f), 0, 0);
                shake.setDuration(300L);
                shake.setInterpolator(new CycleInterpolator(3));
                rowView.startAnimation(shake);
            }
            return;
        }
        // The row is coloured, the buttons dimmed and the rows saved before the end is decided, so
        // a last row is stored as well.
        game.colorRow(row);
        game.dimConfirmButton();
        game.dimClearButton();
        DailyChallenge.saveProgress(game.wordId, game.getContext(), game.buildRowWords());
        // The comparison ignores case, so letters entered in either case can win.
        boolean guessed = guess.toString().equalsIgnoreCase(game.word);
        // The game ends on a win or on the last row; with maxRows 6 that is row 5.
        if (guessed || row == game.maxRows - 1) {
            game.saveProgress(guessed);
            // The 1500 ms delay lets the colours play first. The screen switch is skipped if the
            // fragment has left or its manager has saved state by then.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // The session goes on to the end screen.
                if (game.isAdded() && !game.getParentFragmentManager().isStateSaved()) {
                    ((wpActivity) game.getActivity()).showScreen(wpActivity.SCREEN_CHALLENGE, wpActivity.SCREEN_CHALLENGE_END, -1, 1, true, null);
                }
            }, 1500L);
        } else {
            // The cursor moves to the first cell of the next row.
            game.currentPos[0] = row + 1;
            game.currentPos[1] = 0;
            game.showHintButton(game.rootView);
        }
    }

    /**
     * Kind 6: the question before a list's progress is deleted (target the ActionDispatcher3 of
     * its ProgressResetHolder); yes deletes it.
     */
    @Override
    public void onConfirmed(boolean confirmed) {
        // Only a yes on kind 6 resets progress; a no or another kind does nothing.
        if (confirmed && kind == 6) {
            ((ProgressResetHolder) ((ActionDispatcher3) target).target).reset();
        }
    }
}
