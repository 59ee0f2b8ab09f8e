/*
 * Schedules a repeated grow-and-shrink pulse on a view. start tags the view and waits delay ms.
 * pulse then chains two 150 ms animations per round and calls itself from the final end action
 * until the count reaches zero.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Plays a card's attention animation: the view grows to scale and back, times times, after
 * delay ms; the animation is tagged with prefix + key.
 */
public final class DelayCalculator {
    public final Context context;

    public DelayCalculator(Context context) {
        this.context = context;
    }

    public void start(View view, int times, String prefix, String key, float scale, long delay) {
        view.setTag(prefix + key);
        view.postDelayed(() -> pulse(view, times, scale), delay);
    }

    private void pulse(View view, int timesLeft, float scale) {
        if (timesLeft <= 0) {
            return;
        }
        // A scale of exactly 1.0 would show no motion, so it becomes 1.1. For example, times 2
        // with scale 1.0 gives two 300 ms pulses to 110%.
        float grown = scale == 1.0f ? 1.1f : scale;
        view.animate().scaleX(grown).scaleY(grown).setDuration(150L).withEndAction(() ->
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).withEndAction(() -> pulse(view, timesLeft - 1, scale)));
    }
}
