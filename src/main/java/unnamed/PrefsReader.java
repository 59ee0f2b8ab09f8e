/*
 * Static reader of one string from languages_preferences.
 */
package unnamed;

import android.content.Context;

/**
 * Reads the user's notification choices (StreakGoal, Alerts, Engagement, ...) as the settings
 * keep them, to upload with the other settings.
 */
public final class PrefsReader {
    /**
     * The choice stored under name, or null when the user made none.
     */
    public static String getString(Context context, String name) {
        // A missing key gives null, but a key stored with another type, such as a boolean, throws
        // ClassCastException instead.
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getString(name, null);
    }
}
