package unnamed;

import android.content.Context;

import com.norvotix.indonesian.R;

/**
 * The app's settings that are not the user's own.
 */
public final class SettingsUtils {
    /**
     * The games' animation timings in ms (R.array.game_timings: a tap, a slide, a move, the pause
     * after a wrong answer, a fade, a pair matching); all 0 while the user has app animations off.
     */
    public static long[] getTimings(Context context) {
        int[] values = context.getResources().getIntArray(R.array.game_timings);
        boolean animations = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getBoolean("app_animations_state", true);
        long[] timings = new long[values.length];
        for (int i = 0; i < values.length; i++) {
            timings[i] = animations ? values[i] : 0L;
        }
        return timings;
    }

    /**
     * The minutes of the daily goal of a goal level (R.array.goal_minutes); levels past the list
     * take its last.
     */
    public static int getGoalMinutes(Context context, int goalLevel) {
        int[] minutes = context.getResources().getIntArray(R.array.goal_minutes);
        return minutes[Math.max(0, Math.min(goalLevel, minutes.length - 1))];
    }
}
