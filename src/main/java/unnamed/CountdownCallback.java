/*
 * A Runnable posted when an animation or timer ends; its kind byte picks the action and how target
 * is cast. Digit callbacks of one counter share a single AtomicInteger, so each run counts it down
 * by one. Only the run that reaches zero finishes the counter: with three digits, the third run to
 * fire does it. Any kind other than 0 or 23 makes run do nothing.
 */
package unnamed;

import com.norvotix.fragments.streak.utils.AnimatedDigitView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs when a countdown ends; kind picks what it acts on. Kind 0: a digit of the streak counter
 * has landed, and the counter rests once all have. Kind 23: the offer dialog's time is up,
 * so the dialog closes.
 */
public final class CountdownCallback implements Runnable {
    public Object target;
    public final byte kind;

    /**
     * This constructor leaves remaining null, so kind 0 needs the digit constructor below to run
     * without failing.
     */
    public CountdownCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    // Kind 0: the digits of the streak counter still sliding, and what the counter then shows.
    public AtomicInteger remaining;
    public int textColorRes;
    public int value;

    /**
     * Always kind 0. The same AtomicInteger instance must be passed for every digit of one
     * counter, or no run ever sees zero.
     */
    public CountdownCallback(AnimatedDigitView digitView, AtomicInteger remaining, int textColorRes, int value) {
        this.kind = 0;
        this.target = digitView;
        this.remaining = remaining;
        this.textColorRes = textColorRes;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // The last digit to land puts the counter at rest on its value.
                if (remaining.decrementAndGet() == 0) {
                    AnimatedDigitView digitView = (AnimatedDigitView) target;
                    digitView.finishAnimation(digitView.backgroundColor, textColorRes, value);
                }
                break;
            }
            case 23: {
                // The handler is reset before its dialog is dismissed, so its state is cleared
                // while the dialog is still showing.
                ChallengeDialogHandler handler = (ChallengeDialogHandler) target;
                handler.reset();
                handler.dialog.dismiss();
                break;
            }
        }
    }
}
