/*
 * Increments a per-event counter in the languages_preferences file, starting from 0 when the key
 * is absent.
 */
package unnamed;

import android.content.Context;

/**
 * Counts the app's events by number (kept in the preferences as event_count_<n>).
 */
public final class ScrollProvider {
    private ScrollProvider() {
    }

    public static void trackEvent(Context context, int event) {
        android.content.SharedPreferences preferences = context.getSharedPreferences("languages_preferences", 0);
        // For example, event 5 already counted twice stores event_count_5 = 3.
        preferences.edit().putInt("event_count_" + event, preferences.getInt("event_count_" + event, 0) + 1).apply();
    }
}
