/*
 * Serves two roles chosen by constructor. Built from a ClickListenerC, it schedules answer
 * feedback on that listener's Handler; token is a generation counter and target is the one pending
 * TokenRunnable. Built from a PrefsOwner and a key, it caches a long preference in value; loaded
 * marks whether it was read and token holds the default.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;

import com.norvotix.activities.baseGames.wpActivity;

import java.util.Objects;

public final class DelayedRunner {
    public final Object source;

    public Object target;

    public boolean loaded;

    public long value;

    public int token;

    public DelayedRunner(ClickListenerC clickListener) {
        this.source = clickListener;
    }

    public void scheduleAnswer(int id, boolean correct) {
        WpGameController controller = (WpGameController) ((ClickListenerC) this.source).controller;
        if (!((wpActivity) controller.activityRef.get()).isPaused && !((wpActivity) controller.activityRef.get()).isBusy) {
            // Trace with loaded true and value 800: a wrong answer posts AnswerTask kind 0 after
            // 800 ms and a right one posts kind 1 at once. With loaded false, both post kind 1
            // after value ms.
            if (!correct && this.loaded) {
                post(new AnswerTask(this, id, (byte) 0), this.value, id);
                return;
            }
            post(new AnswerTask(this, id, (byte) 1), this.loaded ? 0L : this.value, id);
            return;
        }
        // the activity is not ready yet, try again shortly
        post(new ResultTask(this, correct, id, (byte) 2), 100L, id);
    }

    public void showAnswer(int id, boolean correct) {
        WpGameController controller = (WpGameController) ((ClickListenerC) this.source).controller;
        // Ids older than the current token belong to cancelled work and are dropped.
        if (id != this.token) {
            return;
        }
        if (((wpActivity) controller.activityRef.get()).isBusy) {
            post(new ResultTask(this, correct, id, (byte) 0), 100L, id);
            return;
        }
        WordItem wordItem = (WordItem) controller.words.get(controller.currentIndex);
        // answerState becomes 2 for a right answer and 1 for a wrong one.
        controller.answerState = correct ? 2 : 1;
        ((wpActivity) controller.activityRef.get()).showAnswerResult(wordItem.word, correct ? controller.rightTextColor : controller.wrongTextColor, wordItem.meaning, controller.highlightMode);
        ScreenEventBus.b().f(new AnswerEvent(correct ? controller.rightScore : (int) controller.wrongScore, wordItem.wordId));
        controller.setInputEnabled(false);
        // After the result is shown, input stays disabled and a follow-up ResultTask runs 100 ms
        // later under the same id.
        post(new ResultTask(this, correct, id, (byte) 1), 100L, id);
    }

    public void cancel() {
        // Raising the token makes every id handed out before this call stale, so post and
        // showAnswer ignore them.
        this.token++;
        TokenRunnable pending = (TokenRunnable) this.target;
        if (pending != null) {
            ((Handler) ((ClickListenerC) this.source).handler).removeCallbacks(pending);
        }
        this.target = null;
    }

    public void set(long newValue) {
        SharedPreferences.Editor edit = ((PrefsOwner) this.target).getPreferences().edit();
        edit.putLong((String) this.source, newValue);
        // apply updates the in-memory preferences at once and writes to disk in the background;
        // value is set so get returns newValue without another read.
        edit.apply();
        this.value = newValue;
    }

    public long get() {
        if (!this.loaded) {
            this.loaded = true;
            // The fallback comes from token, which holds the constructor's defaultValue cast to
            // int; for example, defaultValue 3000 gives a fallback of 3000.
            long defaultValue = this.token;
            this.value = ((PrefsOwner) this.target).getPreferences().getLong((String) this.source, defaultValue);
        }
        return this.value;
    }

    // runs the task after the delay unless a newer token has replaced this one
    public void post(Runnable runnable, long delay, int id) {
        Handler handler = (Handler) ((ClickListenerC) this.source).handler;
        if (id != this.token) {
            return;
        }
        TokenRunnable pending = (TokenRunnable) this.target;
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        // Only one task stays pending: the previous one was removed above, and target now points
        // at this one so cancel can remove it.
        TokenRunnable task = new TokenRunnable(this, id, runnable, (byte) 4);
        this.target = task;
        handler.postDelayed(task, delay);
    }

    public DelayedRunner(PrefsOwner owner, String key, long defaultValue) {
        Objects.requireNonNull(owner);
        this.target = owner;
        TextChecks.checkNotEmpty(key);
        this.source = key;
        this.token = (int) defaultValue;
    }
}
