/*
 * Serves two unrelated uses, picked by the constructor: an offer countdown and the kind 15 open
 * button of the goal card. The first constructor sets only the countdown fields and the second
 * only state, card and kind, so each use leaves the other's fields null or zero. The countdown
 * shows its text once at construction; after that onTick and onFinish refresh it, and the timer is
 * given this listener for that. cancel stops that timer when one exists.
 */
package unnamed;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.Locale;

/**
 * The countdown of an offer that runs from start to end: text shows the time left, and callback
 * runs when it is over. A timer is made only while time is left.
 */
public class OpenGoalListener implements TouchListener {
    public MainActivity activity;
    public TextViewCustom text;
    public long start;
    public long end;
    public OfferCountDownTimer timer;
    public Runnable callback;

    public OpenGoalListener(MainActivity activity, TextViewCustom text, long start, long end) {
        this.activity = activity;
        this.text = text;
        this.start = start;
        this.end = end;
        // Time left is measured from now, not from start. An offer that is already over gives a
        // negative value, so no timer is made and the text shows 00:00:00.
        long left = end - AppUtils.currentTimeMillis();
        if (left > 0) {
            timer = new OfferCountDownTimer(left, 1000L, this);
        }
        show(Math.max(left, 0L));
    }

    public void onTick(long millisLeft) {
        show(millisLeft);
    }

    public void onFinish() {
        show(0L);
        // callback is optional; without it, finishing only shows zero.
        if (callback != null) {
            callback.run();
        }
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    // For example 5,025,000 ms left shows "01:23:45".
    public void show(long millisLeft) {
        long seconds = millisLeft / 1000L;
        // Hours are not wrapped, and %02d is only a minimum width: 360,000,000 ms shows 100:00:00,
        // and 1,999 ms truncates to 00:00:01.
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
        text.setText(activity.getString(R.string.offer_time_left, time));
    }

    // Kind 15: the open button of the statistics' goal card (state its GoalState, card the card).
    public GoalState state;
    public android.view.View card;
    public byte kind;

    public OpenGoalListener(GoalState state, android.view.View card, byte kind) {
        this.state = state;
        this.card = card;
        this.kind = kind;
    }

    /**
     * Kind 15: the daily goal opens over the main screen; the card shows its page again.
     */
    @Override
    public void onRelease(android.view.View view) {
        // Outside a MainActivity no screen opens, but the page is still rebound below.
        if (view.getContext() instanceof MainActivity) {
            MainActivity main = (MainActivity) view.getContext();
            DailyGoalScreen screen = new DailyGoalScreen();
            android.os.Bundle arguments = new android.os.Bundle();
            arguments.putInt("openFrom", 4);
            screen.setArguments(arguments);
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(main.getSupportFragmentManager());
            transaction.k(AppPrefs.getEnterAnimation(main), AppPrefs.getExitAnimation(main), 0, 0);
            transaction.f(R.id.popup_menu_container, screen, "DailyGoal", 1);
            transaction.e(false);
        }
        state.bindPage(card, state.pageOffset);
    }
}
