/*
 * Base of the app's screens, keeping per-screen state for games and menus and tying it to the
 * fragment lifecycle. onAttach caches a weak context and the user settings, and onCreate copies
 * the game arguments into paired fields and restores the answer gate. onViewCreated reads premium
 * for the current language, and onStart and onStop register with ScreenEventBus.b(). The game
 * helpers check answers against word text, store them through AppUtils, play tones, shake on wrong
 * answers, simulate a drag drop and hand results to a host that is a GameResultListener.
 * answerEnabled is the gate that delay closes and that survives recreation through the saved
 * state.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.animation.CycleInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The base of the app's screens (an androidx Fragment).
 */
public class BaseFragment extends Fragment {

    // Which More menu list the screen shows (27: appearance).
    public int menuType;

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    // Whether the screen's view is there: 1 from onViewCreated, 0 once it is torn down.
    public int state;

    public void updateState(int state) {
        this.state = state;
    }

    /**
     * The screen takes no answers for the next millis ms.
     */
    public void delay(long millis) {
        // The re-enable runs on the main thread whatever thread calls this. Overlapping calls are
        // not merged, so delay(1000) followed by delay(3000) 500 ms later reopens answers at 1000
        // ms.
        answerEnabled = false;
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> answerEnabled = true, millis);
    }

    // A game of a words and phrases session: the session passes what the game is about as the
    // screen's arguments (see readGameArguments). Some games name a value in two ways; each pair
    // holds the same value: topicId and sectionId, subtopicId and lessonId, targetLanguage and
    // languageId (the course), sourceLanguage and mainLanguageId (the user's own language),
    // categoryName and wordFilter (the levels the words come from, "1,2"), resultKey and gameName
    // (the game the answers are saved under). courseId and gameType are the app (2 words, 3
    // phrases), gameMode the session's mode (9 a review, 11 the placement test, 14 the gold
    // review, 0 a subtopic).
    public Reference activityRef;
    public String packageName;
    public UserSettings userSettings;
    public int layoutStyle;
    public WordItem currentWord;
    public int courseId;
    public int gameType;
    public int gameMode;
    public int levelId;
    public int topicId;
    public int sectionId;
    public int subtopicId;
    public int lessonId;
    public int targetLanguage;
    public int languageId;
    public int sourceLanguage;
    public int mainLanguageId;
    public String categoryName;
    public String wordFilter;
    public int resultKey;
    public int gameName;
    public boolean answerEnabled = true;
    /**
     * Used by showResult only when the result has no score of its own.
     */
    public int answerScore;
    /**
     * The view last marked right by setCorrectAnswer.
     */
    public View correctView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A weak reference, so holding the context does not keep the activity alive; get() may
        // give null later.
        activityRef = new WeakReference<>(context);
        packageName = context.getPackageName();
        userSettings = AppUtils.getUserSettings(context);
        // layoutStyle is read once per attach, so a settings change shows up only on the next
        // attach.
        layoutStyle = userSettings.layoutStyle;
    }

    // Set when the view is made: the host activity, and whether the user has premium for the
    // current course.
    public Reference activityReference;
    public boolean premiumUser;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activityReference = new WeakReference<>(getActivity());
        // Checked again every time the view is made, for the language AppUtils reports at that
        // moment.
        premiumUser = DbManager.getInstance(getActivity()).isPremium(AppUtils.getLanguageId(getActivity()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, and again on recreation, since the arguments are kept with
        // the fragment.
        readGameArguments(getArguments());
        if (savedInstanceState != null) {
            // Without a saved value, the gate starts open.
            answerEnabled = savedInstanceState.getBoolean("answerEnabled", true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("answerEnabled", answerEnabled);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started; the unregister in onStop runs before super, so each start
        // is paired with one stop.
        ScreenEventBus.b().register(this);
    }

    @Override
    public void onStop() {
        ScreenEventBus.b().unregister(this);
        super.onStop();
    }

    /**
     * The arguments a game is opened with: "courseId" (the app), "gameMode", "levelId",
     * "topicId", "subtopicId", "languageId", "nativeLanguageId", "levelIds", "gameId" and
     * "currentWord" (a WordItem); none of them for other screens.
     */
    public void readGameArguments(Bundle args) {
        // gameId marks game arguments; other screens keep every game field at 0 or null.
        if (args == null || !args.containsKey("gameId")) {
            return;
        }
        // Each chained assignment fills both fields of a pair; a missing int key reads as 0.
        courseId = gameType = args.getInt("courseId");
        gameMode = args.getInt("gameMode");
        levelId = args.getInt("levelId");
        topicId = sectionId = args.getInt("topicId");
        subtopicId = lessonId = args.getInt("subtopicId");
        targetLanguage = languageId = args.getInt("languageId");
        sourceLanguage = mainLanguageId = args.getInt("nativeLanguageId");
        categoryName = wordFilter = args.getString("levelIds");
        resultKey = gameName = args.getInt("gameId");
        currentWord = (WordItem) args.getSerializable("currentWord");
    }

    /**
     * Whether choice is the right answer for wordId: the same word, or one written the same way.
     */
    public boolean isCorrectAnswer(int wordId, Context context, int choice) {
        // The same id is right without looking up any text.
        if (wordId == choice) {
            return true;
        }
        String word = AppUtils.getWordText(courseId, context, wordId);
        // Different ids still count when their text matches, for example two entries that both
        // read bank; a null text for wordId is always wrong.
        return word != null && word.equals(AppUtils.getWordText(courseId, context, choice));
    }

    /**
     * Marks answer as the right one (a hint points at it) and, when animate is set, fades the
     * title in after delay ms (at once for -1).
     */
    public void setCorrectAnswer(View answer, TextView title, int delay, boolean animate) {
        correctView = answer;
        answer.setTag("test_correct_choose");
        if (animate && title != null) {
            title.setAlpha(0.0f);
            // Any negative delay is clamped to 0; the fade then takes 300 ms.
            title.animate().alpha(1.0f).setStartDelay(Math.max(delay, 0)).setDuration(300L).start();
        }
    }

    public void showWordTitle(View answer, TextView title, int delay, boolean animate) {
        setCorrectAnswer(answer, title, delay, animate);
    }

    public void setAnswerScore(int score) {
        answerScore = score;
    }

    /**
     * Saves the answer to a word in this game (1 right at once, 2 right with help, 0 wrong).
     */
    public void saveAnswer(int gameId, int levelId, int wordId, int answer) {
        if (getContext() != null) {
            // Saved under this screen's courseId and topicId; nothing is saved once the fragment
            // is detached.
            AppUtils.saveGameAnswer(getContext(), courseId, gameId, topicId, levelId, wordId, answer);
        }
    }

    public void recordAnswer(int gameId, int levelId, int wordId, int answer) {
        saveAnswer(gameId, levelId, wordId, answer);
    }

    public void saveResult(int topicId, int courseId, int wordId, int answer) {
        if (getContext() != null) {
            // The parameters topicId and courseId hide the fields, while game and level come from
            // resultKey and the levelId field. For example, saveResult(5, 2, 77, 1) saves word 77
            // as right in course 2, topic 5.
            AppUtils.saveGameAnswer(getContext(), courseId, resultKey, topicId, levelId, wordId, answer);
        }
    }

    /**
     * Hands the game's result (AppUtils.createResult) to the session, which goes on after the
     * result's delay.
     */
    public void showResult(Bundle result) {
        // A score already in the bundle wins; answerScore only fills the gap.
        if (!result.containsKey("score")) {
            result.putInt("score", answerScore);
        }
        Object host = activityRef != null ? activityRef.get() : null;
        // The host is the context from onAttach; if it is gone or is not a GameResultListener, the
        // result is dropped.
        if (host instanceof GameResultListener) {
            ((GameResultListener) host).onGameResult(this, result);
        }
    }

    public void showFeedback(Bundle result) {
        showResult(result);
    }

    /**
     * Plays the answer sound of a game step (kind 1 a tap, 2 a hint, 3 a pair; result 1 right, 0
     * wrong), unless the user has the sounds off.
     */
    public void playFeedback(int kind, int result) {
        Context context = getContext();
        if (context == null || !AppUtils.isSoundOn(context)) {
            return;
        }
        // A fresh generator per call, at volume 60 on the music stream. The tone lasts 80 ms times
        // kind, for example 240 ms for a pair, and release is posted after that same time.
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 60);
        tone.startTone(result == 1 ? ToneGenerator.TONE_PROP_ACK : ToneGenerator.TONE_PROP_NACK, 80 * kind);
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(tone::release, 80L * kind);
    }

    /**
     * Shows how the last answer went: a wrong one (status below 0) shakes the screen, and either
     * plays its sound.
     */
    public void showStatus(int status) {
        View view = getView();
        if (status < 0 && view != null) {
            // CycleInterpolator(3) runs the 0 to 8 dp move as three sine cycles in 300 ms, so the
            // view swings 8 dp each way and ends where it started.
            TranslateAnimation shake = new TranslateAnimation(0, AppUtils.dpToPixels(8), 0, 0);
            shake.setDuration(300L);
            shake.setInterpolator(new CycleInterpolator(3));
            view.startAnimation(shake);
        }
        // Any status of 0 or more plays the right sound.
        playFeedback(1, status < 0 ? 0 : 1);
    }

    public void setSlotBackground(LinearLayout element, int index) {
        if (element != null) {
            // index is passed as a background resource id, and 0 clears the background.
            element.setBackgroundResource(index);
        }
    }

    /**
     * Moves item onto target (in item's parent) over duration ms (the system's medium time for
     * -1), or at once when animate is off, and drops it there: item gets a press and a release,
     * as when the user drags it, so that its own touch handling checks the pair.
     */
    public void animateToMatch(View item, View target, int duration, boolean animate) {
        if (item == null || target == null) {
            return;
        }
        // The target's position within item's parent, which must be a ViewGroup, because a view's
        // x and y are measured in its parent.
        int[] offset = ViewPositions.getOffsetInParent((ViewGroup) item.getParent(), target);
        float x = offset[0];
        float y = offset[1];
        if (animate) {
            // A negative duration means the system's medium time; 0 still runs the animator and
            // then drops the item.
            long time = duration < 0 ? getResources().getInteger(android.R.integer.config_mediumAnimTime) : duration;
            // dropItem waits for the move to finish, so the touch lands while item is over target.
            item.animate().x(x).y(y).setDuration(time).withEndAction(() -> dropItem(item)).start();
        } else {
            item.setX(x);
            item.setY(y);
            dropItem(item);
        }
    }

    public void dropItem(View item) {
        // Both events share one timestamp and hit the item's centre in its own coordinates; they
        // go straight to item, without its parents seeing them.
        long now = SystemClock.uptimeMillis();
        float cx = item.getWidth() / 2f;
        float cy = item.getHeight() / 2f;
        // The down has to come first, so that the up completes a gesture; each event is recycled
        // once it has been dispatched.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cx, cy, 0);
        item.dispatchTouchEvent(down);
        down.recycle();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, cx, cy, 0);
        item.dispatchTouchEvent(up);
        up.recycle();
    }

    /**
     * Which More menu screen this is (24: the transfer of the earlier app's progress), as
     * setMenuType.
     */
    public void handleStep(int step) {
        setMenuType(step);
    }

    /**
     * A delayed step of the screen: tells the app's event bus what happened (EventMessage code).
     */
    public void process(int code) {
        // A new EventMessage is posted on the default bus with each call, reaching whatever is
        // subscribed there.
        EventBus.getDefault().post(new EventMessage(code));
    }
}
