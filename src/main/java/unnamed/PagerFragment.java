/*
 * Forms the shared base of the vocabulary pager. onCreate reads the hands-free mode and the
 * session's words from the host activity and copies the session settings from inherited fields.
 * onViewCreated finds the navigation buttons and registers a hands-free screen, and subclasses
 * supply the navigation steps as abstract methods. The page listener and the notification reach
 * those steps through updateNav, flushPending, stopAutoPlay, refreshPage and onMediaButton, which
 * forward to them. Methods that touch views look them up through getView each time and return when
 * it is null, so they may be called before the view exists or after it is gone.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The base of the vocabulary pager (VocabularyFragmentBase): the session's words and the ones the
 * user hid, the display options, the words' options views, and the state its page listener
 * (PagerPageChangeListener) reads and drives: the page shown, the previous and next buttons,
 * whether hands-free playback runs (isReady) and whether the user paused it (isLocked).
 */
public abstract class PagerFragment extends BaseFragment {
    // The hands-free screen shown now, which the notification's buttons (MediaButtonHandler)
    // control.
    public static WeakReference<PagerFragment> handsFreeScreen;

    // The session's words (wpActivity.wordItems) and the same words with their hidden flags.
    public ArrayList<WordItem> wordList;
    /**
     * This is a copy of the list, not of the words. Both lists hold the same WordItem objects, so
     * a hidden flag set through one shows in the other, while removing from one leaves the other
     * whole.
     */
    public ArrayList<WordItem> allWords;
    // The words the pager shows (the screen's words): hidden words leave it.
    public ArrayList<WordItem> items = new ArrayList<>();
    public WordRepository wordRepository;
    public GameSettings gameOptions;
    // What a page shows besides the word: 1 its Latin letters too.
    public int displayOptions;
    public int categoryId;
    public int layoutType;
    public boolean handsFree;
    // Set while the user hid the options (the hint's and sounds' buttons show only while unset).
    public boolean optionsHidden;

    // The page shown; the page listener keeps it as currentIndex as well.
    public int pageIndex;
    public int currentIndex;
    public int lastIndex;
    /**
     * isReady and autoAdvance both start equal to handsFree in onCreate; isLocked follows the last
     * state given to updatePlayButton.
     */
    public boolean isReady;
    public boolean isLocked;
    /**
     * isRestoring is true from a view created with saved state until onResume; isFirstLoad is true
     * only when onCreate had no saved state.
     */
    public boolean isRestoring;
    public boolean isFirstLoad;
    public boolean autoAdvance;
    /**
     * isSliding is true while animateTo's slide runs; pendingSlide is set by setNextDirection for
     * a backward direction.
     */
    public boolean isSliding;
    public boolean hidingNext;
    public boolean pendingSlide;
    public int pressCount;
    public int sessionId;
    public int mode;
    public View dotsView;
    public LockableLayout nextButton;
    public WordSoundPlayer soundPlayer;
    public GameStatistic currentSound;
    // The other pagers' advance timer and hide task, which a drag cancels; the vocabulary keeps
    // its own (stopAutoPlay cancels them).
    public DelayedRunner timer;
    public Handler handler;
    public DelayedTask hideTask;

    // Learning items loaded on demand (TaskRunnable 26): needsLoad until the loader has started;
    // a short list loads one item and no extras.
    public boolean needsLoad;
    public ArrayList allItems;
    public int subTopicId;
    public int itemCount;
    public int currentMediaId;
    public int excludedMediaId;
    public boolean isShortList;
    public android.content.Context context;
    public LearningLoaderTask itemLoader;

    // The vocabulary's own steps, which the page listener and the notification's buttons start.
    // The pager of the screen's pages and their adapter (a tutorial step moves it on a page,
    // ActionRunnable5 kind 1).
    public androidx.viewpager2.widget.ViewPager2 viewPager;
    public TabAdapter tabAdapter;

    /**
     * updateNav calls this with the pager's scroll state.
     */
    public abstract void onPageStateChanged(int state);

    /**
     * stopAutoPlay calls this, either at once or after its delay.
     */
    public abstract void cancelTimers();

    /**
     * flushPending calls this to resume hands-free playback.
     */
    public abstract void scheduleHide();

    /**
     * refreshPage and the notification's next key call this.
     */
    public abstract void nextPage();

    public abstract void previousPage();

    public abstract void startPlayback();

    public abstract void pausePlayback();

    /**
     * The notification's stop key calls this with 0.
     */
    public abstract void stopAndClose(int delay);

    public abstract void showOptionsView();

    public abstract void updateHiddenWordsButtons(boolean animatePlay);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // Hands-free mode is on only when the host is an AbstractActivity with handsFreeMode set;
        // any other host, or none, gives false.
        handsFree = activity instanceof AbstractActivity && ((AbstractActivity) activity).handsFreeMode;
        isReady = autoAdvance = handsFree;
        isFirstLoad = savedInstanceState == null;
        // A host that is not a wpActivity, or one without words, gives an empty list, so loops
        // over the words do nothing.
        wordList = activity instanceof wpActivity && ((wpActivity) activity).wordItems != null ? ((wpActivity) activity).wordItems : new ArrayList<>();
        allWords = new ArrayList<>(wordList);
        // The session settings are read from inherited fields after super.onCreate and copied
        // under this class's names.
        wordRepository = new WordRepository(activity, gameType, mainLanguageId, languageId);
        gameOptions = AppPreferences.getGameSettings(activity);
        displayOptions = userSettings.transliterationMode;
        layoutType = layoutStyle;
        categoryId = topicId;
        sessionId = subtopicId;
        mode = gameMode;
        // The player is given this fragment.
        soundPlayer = new WordSoundPlayer(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isRestoring = savedInstanceState != null;
        dotsView = view.findViewById(R.id.previous_container);
        nextButton = view.findViewById(R.id.next_container);
        View hiddenWordsButton = view.findViewById(R.id.hiddenWordsBtn);
        // Layouts without the button skip this.
        if (hiddenWordsButton != null) {
            // the hidden words come back into the pager
            hiddenWordsButton.setOnClickListener(v -> MessageBus.getDefault().post(new PlaybackEvent(8, 0)));
        }
        // The newest hands-free screen replaces any earlier one in the static reference.
        if (handsFree) {
            handsFreeScreen = new WeakReference<>(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isRestoring = false;
    }

    @Override
    public void onDestroyView() {
        // The reference is cleared only while it still points here, so a newer screen that
        // registered in the meantime keeps its entry.
        if (handsFreeScreen != null && handsFreeScreen.get() == this) {
            handsFreeScreen = null;
        }
        super.onDestroyView();
    }

    public boolean isViewReady() {
        // Both checks are needed: a fragment can be added before its view exists, and getView is
        // null after onDestroyView.
        return isAdded() && getView() != null;
    }

    public boolean isTablet() {
        return getResources().getInteger(R.integer.tablete) == 1;
    }

    /**
     * The play button shows pause while playing (state 1) and play otherwise; while paused by the
     * user (state -1) the pager's pending work waits (isLocked).
     */
    public void updatePlayButton(ImageView button, int state) {
        // isLocked is set even when there is no button or context. State 1 gives the pause icon,
        // unlocked; -1 gives the play icon, locked; 0 gives the play icon, unlocked.
        isLocked = state < 0;
        if (button != null && getContext() != null) {
            button.setBackground(getContext().getDrawable(state == 1 ? R.drawable.vocabulary_pause : R.drawable.vocabulary_play));
        }
    }

    /**
     * Shows a word's options view (its hide button), fading it in when animate is set.
     */
    public void attachOptionsView(View optionsView, boolean animate) {
        optionsView.setVisibility(View.VISIBLE);
        if (animate) {
            // Alpha goes to 0 first, so the fade always starts from invisible, even if the view
            // was already showing.
            optionsView.setAlpha(0f);
            optionsView.animate().alpha(1f).setDuration(300L).start();
        }
    }

    /**
     * Hides the options view of word wordId, or of every word for -1.
     */
    public void removeOptionsView(int wordId) {
        View view = getView();
        if (view == null) {
            return;
        }
        // allWords is searched rather than items, so views of words already removed from the pager
        // are found too; word 42's view has the tag options_view_42. INVISIBLE keeps the view's
        // space in the layout.
        for (WordItem word : allWords) {
            if (wordId == -1 || word.id == wordId) {
                View optionsView = view.findViewWithTag("options_view_" + word.id);
                if (optionsView != null) {
                    optionsView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Shows the options of the word of page position again, when it is the page shown (flag 1
     * fades them in).
     */
    public void refreshOptionsView(int position, int flag) {
        View view = getView();
        // Only the page shown counts: with five items and a pageIndex of 4, position 4 refreshes,
        // while 3 or 5 do nothing.
        if (view == null || position != pageIndex || position >= items.size()) {
            return;
        }
        View optionsView = view.findViewWithTag("options_view_" + items.get(position).id);
        if (optionsView != null) {
            attachOptionsView(optionsView, flag == 1);
        }
    }

    /**
     * The hidden-words button comes in with the number of hidden words while any word is hidden.
     */
    public void updateHiddenWords() {
        View view = getView();
        if (view == null) {
            return;
        }
        int hidden = 0;
        // Hidden words are counted over allWords, since they have already left items.
        for (WordItem word : allWords) {
            if (word.hidden) {
                hidden++;
            }
        }
        View button = view.findViewById(R.id.hiddenWordsBtn);
        TextView count = view.findViewById(R.id.hiddenCountTxt);
        if (count != null) {
            count.setText(getString(R.string.hidden_words_count, String.valueOf(hidden)));
        }
        // With no hidden words, the button is left as it is; the count text is updated either way.
        if (button != null && hidden > 0) {
            button.setVisibility(View.VISIBLE);
            // An x of 0 slides the button to the left edge of its parent.
            button.animate().x(0f).setInterpolator(new AccelerateInterpolator()).setDuration(300L).start();
        }
    }

    /**
     * The session goes on to its end (wpActivity.finishGame) after delay ms.
     */
    public void finishWithDelay(long delay) {
        // This runs later on the main looper. By then the fragment may be detached, and a null
        // getActivity fails the instanceof, so nothing happens. A finishing activity is also left
        // alone.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Activity activity = getActivity();
            if (activity instanceof wpActivity && !activity.isFinishing()) {
                ((wpActivity) activity).finishGame();
            }
        }, delay);
    }

    // What the page listener asks of the pager.

    /**
     * The pager's scroll state changed (0 idle): the vocabulary's navigation follows it.
     */
    public void updateNav(int state) {
        onPageStateChanged(state);
    }

    /**
     * Hands-free playback goes on at the page now shown.
     */
    public void flushPending() {
        scheduleHide();
    }

    /**
     * Hands-free playback stops (after delay ms; 0 at once) while the user moves the pages.
     */
    public void stopAutoPlay(long delay) {
        // stopAutoPlay(500) cancels the timers half a second later; a delay of 0 or below cancels
        // them now.
        if (delay <= 0L) {
            cancelTimers();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(this::cancelTimers, delay);
        }
    }

    /**
     * The next button takes presses unless the pager moves on by itself.
     */
    public void setNextEnabled(boolean enabled) {
        // Before onViewCreated, nextButton is null and nothing changes.
        if (nextButton != null) {
            nextButton.setLocked(!enabled);
        }
    }

    /**
     * The next button points forward (1) or, after it slid out past the last page, back (-1); then
     * the next drag slides it in again (pendingSlide).
     */
    public void setNextDirection(int direction) {
        if (nextButton != null) {
            // A rotation of 180 degrees about the vertical axis mirrors the arrow; any negative
            // direction counts as back.
            nextButton.setRotationY(direction < 0 ? 180f : 0f);
        }
        pendingSlide = direction < 0;
    }

    /**
     * The next button slides back to its place at the given alpha, pointing in direction.
     */
    public void animateTo(int alpha, int direction) {
        if (nextButton == null) {
            return;
        }
        // isSliding stays true until the slide's end action runs; hidingNext is cleared at once.
        isSliding = true;
        hidingNext = false;
        // alpha is widened to a float: 1 is opaque and 0 is transparent.
        nextButton.animate().translationX(0f).alpha(alpha).setDuration(300L)
                .withEndAction(() -> isSliding = false).start();
        // The direction changes at once, before the slide finishes.
        setNextDirection(direction);
    }

    /**
     * A swipe past the last page: the list ends as its next button would end it.
     */
    public void refreshPage() {
        nextPage();
    }

    /**
     * A button of the hands-free notification (its key code) was pressed.
     */
    public void onMediaButton(int keyCode) {
        // A detached fragment ignores the key.
        if (getContext() == null) {
            return;
        }
        // Key codes other than these five do nothing.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                startPlayback();
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                pausePlayback();
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                stopAndClose(0);
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                nextPage();
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                previousPage();
                break;
        }
    }

    /**
     * The word highlighted in the pager (-1: none).
     */
    public void select(int index) {
        // pageIndex is left as is, so refreshOptionsView still uses the page shown.
        currentIndex = index;
    }
}
