/*
 * Answers a sign-in confirmation by posting an event and refuses requests for a value. Its static
 * helpers read fixed values (timings, pack sizes and goal minutes from resource arrays) and stored
 * counts from "languages_preferences". The static readers need only a Context and keep no state;
 * the instance's only state is kind.
 */
package unnamed;

import android.content.Context;

import com.norvotix.indonesian.R;

/**
 * The app's settings that are not the user's own.
 */
public final class SettingsUtils implements ValueProvider, ConfirmListener {
    // The kind of the action the sign-in question runs (18: the download that waits for sign-in).
    public byte kind;

    public SettingsUtils(byte kind) {
        this.kind = kind;
    }

    /**
     * Kind 18, the answer to the popup that asks to sign in before a download: yes tells the app
     * that the user asked to sign in (event 18).
     */
    @Override
    public void onConfirmed(boolean confirmed) {
        // A no answer posts nothing.
        if (confirmed) {
            AnalyticsLogger.post(18, AppEventBus.getInstance());
        }
    }

    /**
     * As the provider that PurchaseTabHelper's empty tree node gives (kind 13): nothing in the
     * app asks it for a value, and no kind has one to give.
     */
    @Override
    public Object get() {
        // Every call throws and names the kind; it never returns a value.
        throw new IllegalStateException("SettingsUtils of kind " + kind + " provides no value");
    }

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
            // With animations off every entry is 0, but the array keeps the resource's length, so
            // callers that index it still get one slot per timing. The flag is true when it has
            // never been saved.
            timings[i] = animations ? values[i] : 0L;
        }
        return timings;
    }

    /**
     * The flowers of the store's three flower packs (R.array.flower_packs).
     */
    public static int[] getFlowerPackAmounts(Context context) {
        return context.getResources().getIntArray(R.array.flower_packs);
    }

    /**
     * The minutes of the daily goal of a goal level (R.array.goal_minutes); levels past the list
     * take its last.
     */
    public static int getGoalMinutes(Context context, int goalLevel) {
        int[] minutes = context.getResources().getIntArray(R.array.goal_minutes);
        // The level is clamped to the array's range: with four entries, level 9 reads index 3 and
        // level -2 reads index 0.
        return minutes[Math.max(0, Math.min(goalLevel, minutes.length - 1))];
    }

    /**
     * The free hints of the easy (1) and the smart (2) pack kept in the settings
     * ("free_hints_values_1" and "_2").
     */
    public static int[] getSettingCounts(Context context) {
        android.content.SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        // Index 0 holds the easy pack and index 1 the smart pack; each is 0 until saved.
        return new int[]{preferences.getInt("free_hints_values_1", 0), preferences.getInt("free_hints_values_2", 0)};
    }

    /**
     * The total the guest count is shown against (TaggedHolder 28: "guest/total"), kept in the
     * settings as "guest_total_count" (0 until the settings give one).
     */
    public static int getTotalCount(Context context) {
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getInt("guest_total_count", 0);
    }
}
