/*
 * Android CountDownTimer that forwards each tick, with the milliseconds left, and the final finish
 * to an OpenGoalListener. It only runs once the caller calls start.
 */
package unnamed;

import android.os.CountDownTimer;

/**
 * Ticks an offer's countdown every interval until it ends.
 */
public final class OfferCountDownTimer extends CountDownTimer {
    public final OpenGoalListener listener;

    public OfferCountDownTimer(long millisInFuture, long interval, OpenGoalListener listener) {
        super(millisInFuture, interval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        listener.onFinish();
    }
}
