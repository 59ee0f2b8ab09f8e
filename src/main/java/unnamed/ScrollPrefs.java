/*
 * Writes a scroll offset under a key built from the content type; for example, type 3 gives
 * games_scroll_y_3.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The choose-game list's scroll offset per content type, kept where GlobalLayoutListener
 * (kind 3) reads it back: "games_scroll_y_<content type>" in the languages preferences.
 */
public final class ScrollPrefs {
    private ScrollPrefs() {
    }

    public static void saveScroll(int contentType, Context context, int scrollY) {
        SharedPreferences preferences = AppPreferences.getPreferences(context);
        // Nothing is saved when no preferences are returned. apply writes in the background
        // without blocking the caller.
        if (preferences != null) {
            preferences.edit().putInt("games_scroll_y_" + contentType, scrollY).apply();
        }
    }
}
