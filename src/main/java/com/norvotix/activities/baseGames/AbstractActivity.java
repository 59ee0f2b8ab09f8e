/*
 * Holds the behaviour shared by the game sessions: the toolbar's title, vertical offset and
 * progress bar, the finish and cancel results, the word pop-up and the hints check. The delayed
 * openGame is the entry point for games: it posts to the main looper and, unless the screen is
 * finishing, calls the three-argument openGame, which is empty here and which a session such as
 * RulesActivity overrides. The timing, screen and hints fields are kept here for the subclasses
 * and helpers that set and read them.
 */
package com.norvotix.activities.baseGames;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.CustomProgressBar;

import unnamed.AppActivity;

/**
 * The base of a game session (words and phrases, alphabet, rules).
 */
public class AbstractActivity extends AppActivity {
    // A session's flag that the merged DispatchHolder sets and clears (enableFlag, disableFlag,
    // clearFlag).
    public boolean flag;


    // The hints dialog of the session (DispatchTask2 kind 0), the mode it opens in (1 sign up or
    // buy, 2 the offer, 3 the offer once out of hints) and whether it was shown.
    public unnamed.ItemHolder hintsDialog;
    public int hintsMode;
    public boolean hintsShown;

    // The game toolbar: the container it is inflated into, the toolbar shown now and its title.
    public ViewGroup toolbarContainer;
    public LinearLayout toolbar;
    public TextView titleView;
    public String currentTitle;
    // 11 the placement test, 13 a challenge, 14 the onboarding test; other values a lesson.
    public int activityMode;
    public boolean handsFreeMode;
    // Set while a popup of the session shows.
    public boolean W0;
    // How far the toolbar is moved up (px): by the game screens, and on the choose-game screen.
    public int toolbarOffset;
    public int chooseGameOffset;

    /**
     * Shows title in the toolbar; a null title keeps the one shown. A changed title fades in.
     */
    public void setToolbarTitle(String title, boolean changed) {
        // currentTitle is updated even while titleView is null, so a title set before the toolbar
        // exists is shown by the next call.
        if (title != null) {
            currentTitle = title;
        }
        if (titleView != null) {
            titleView.setText(currentTitle);
            if (changed) {
                // Alpha is reset to 0 before the 300 ms fade to 1, so the new text appears from
                // invisible rather than from whatever alpha it had.
                titleView.setAlpha(0f);
                titleView.animate().alpha(1f).setDuration(300L).start();
            }
        }
    }

    public void applyToolbarOffset(int offset, boolean animate) {
        // Nothing can be moved before the toolbar container is set.
        if (toolbarContainer == null) {
            return;
        }
        if (animate) {
            // The offset is negated, so a positive value moves the toolbar up; an offset of 48
            // gives a translationY of -48.
            toolbarContainer.animate().translationY(-offset).setDuration(300L).start();
        } else {
            toolbarContainer.setTranslationY(-offset);
        }
    }

    public void applyChooseGameOffset(int offset) {
        // The choose-game offset is always applied at once, without animation.
        applyToolbarOffset(offset, false);
    }

    // The session's time: when its current run started and how long it was paused (ms).
    public long startTime;
    public long pausedTime;

    /**
     * Moves the toolbar's progress bar to progress (0 to 1 of the session).
     */
    public void setProgress(float progress, boolean animate) {
        CustomProgressBar progressBar = toolbar != null ? toolbar.findViewById(R.id.progressBar) : null;
        if (progressBar != null) {
            // Progress is clamped to 0..1 and scaled to the bar's maximum: with a maximum of 100,
            // 0.456 becomes 46, 1.3 becomes 100 and -0.2 becomes 0.
            progressBar.setProgress(Math.round(Math.min(Math.max(progress, 0f), 1f) * progressBar.getMax()), animate);
        }
    }

    public void updateProgress(float progress) {
        setProgress(progress, true);
    }

    /**
     * Leaves the session's screen, with the app's screen animation.
     */
    public void closeScreen() {
        finish();
        // Called right after finish, so these animations replace the default transition out of the
        // screen.
        overridePendingTransition(unnamed.AppUtils.getEnterAnimation(this), unnamed.AppUtils.getExitAnimation(this));
    }

    // Set while the session plays its words by itself (the vocabulary's play button, hands-free
    // listening).
    public boolean playing;

    /**
     * The session ends (it closes shortly after): nothing plays any more and its result is OK.
     */
    public void prepareForFinish() {
        playing = false;
        // The result is only set here; it reaches the caller when the screen is finished later.
        setResult(RESULT_OK);
    }

    /**
     * Leaves the session at once (a screen with nothing to show closes it): no result.
     */
    public void closeGame() {
        playing = false;
        setResult(RESULT_CANCELED);
        // playing is cleared before finishing, so nothing that checks it goes on playing words.
        finish();
    }

    /**
     * Builds the session's screen again, so that it shows what changed meanwhile (a purchase, for
     * example).
     */
    public void refreshContent() {
        recreate();
    }

    /**
     * Opens game gameId of the session at index after delay ms (extra: the text it is opened
     * with, restored when it goes on from a saved state). The sessions open their games in
     * openGame(gameId, index, restored).
     */
    public void openGame(int gameId, int index, long delay, String extra, boolean restored) {
        // The isFinishing check runs when the delay ends, so a game never opens on a screen that
        // was closed meanwhile.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            if (!isFinishing()) {
                openGame(gameId, index, restored);
            }
        }, delay);
    }

    /**
     * openGame, under the name the launch buttons call.
     */
    public void initiateLaunch(int gameId, int index, long delay, String extra, boolean restored) {
        openGame(gameId, index, delay, extra, restored);
    }

    /**
     * Shows game gameId at index; a session with games of its own (wpActivity) shows them, this
     * base has none.
     */
    public void openGame(int gameId, int index, boolean restored) {
    }

    // The word opened last (openWord) and the callback told when its page closes.
    public unnamed.WordItem openedWord;
    public Object openedWordCallback;

    /**
     * Opens a word: its text and meaning show in a message; closing it tells callback (a
     * DialogDismissCallback).
     */
    public void openWord(unnamed.WordItem word, Object params, Object callback) {
        openedWord = word;
        openedWordCallback = callback;
        unnamed.AlertDialogBuilder dialog = new unnamed.AlertDialogBuilder();
        // Only a DialogDismissCallback is attached to the dialog; any other callback is stored in
        // openedWordCallback but not told.
        if (callback instanceof unnamed.DialogDismissCallback) {
            dialog.setListener((unnamed.DialogDismissCallback) callback);
        }
        // word.text stands in when word.word is null.
        dialog.show(this, word.word != null ? word.word : word.text, word.meaning);
    }

    // Which screen the session shows now (13: the screen whose info button opens its help).
    public int screenType;

    /**
     * Whether the hints of the course are used up.
     */
    public boolean isOutOfHints() {
        // Hints are counted per course id; a count of zero or below means they are used up.
        return unnamed.AppPreferences.getHintsTemp(this, unnamed.AppPrefs.getCourseId(this)) <= 0;
    }
}
