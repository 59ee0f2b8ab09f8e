/*
 * Static countdown for the timed offer. start records the end time, and formatRemainingTime turns
 * what is left into h:mm:ss, clamped at zero.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * The countdown of a timed offer on the main screen: the time left until the offer ends, shown as
 * h:mm:ss and hidden once it is over.
 */
public class OfferTimer {
    public static long endTime;

    public static void start(OfferInfo offer) {
        endTime = offer.endTime;
    }

    public static long getRemainingMillis() {
        // Negative once the end time has passed; before any start, endTime is 0.
        return endTime - AppUtils.currentTimeMillis();
    }

    public static String formatRemainingTime(android.content.Context context) {
        long seconds = Math.max(0L, getRemainingMillis()) / 1000L;
        // For example, 3725000 ms left gives 3725 s and "1:02:05". Hours aren't capped at 24.
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600L, (seconds / 60L) % 60L, seconds % 60L);
    }

    public static void hideTimer(TextView textView) {
        textView.setVisibility(View.GONE);
    }
}
