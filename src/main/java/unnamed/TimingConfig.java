/*
 * getDelays copies the game timings into an array one entry longer and puts the vocabulary page
 * delay in the last slot.
 */
package unnamed;

import android.content.Context;

import com.norvotix.indonesian.R;

/**
 * The app's delays in ms: the games' timings (SettingsUtils.getTimings, entries 0 to 5) and then
 * the pause between two pages of the vocabulary (entry 6, R.integer.vocabulary_page_delay), which
 * is kept also while the user has app animations off.
 */
public final class TimingConfig {
    public static long[] getDelays(Context context) {
        long[] timings = SettingsUtils.getTimings(context);
        long[] delays = new long[timings.length + 1];
        System.arraycopy(timings, 0, delays, 0, timings.length);
        // Six timings give seven delays, with index 6 holding the page delay; the int resource
        // widens to long.
        delays[timings.length] = context.getResources().getInteger(R.integer.vocabulary_page_delay);
        return delays;
    }
}
