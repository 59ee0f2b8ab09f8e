/*
 * Host collects the chosen keys in a set. The item stores its count and last-change time in
 * languages_preferences under selectionKey plus "_count" and "_time".
 */
package unnamed;

import android.content.Context;

/**
 * An item chosen or not by a tap (selected): host keeps the chosen keys; the count of choices and
 * the time of the last change are kept in the preferences under selectionKey.
 */
public class ToggleItem {
    /**
     * Keeps the keys chosen.
     */
    public static final class Host {
        public final java.util.HashSet<String> selected = new java.util.HashSet<>();

        public void select(String key) {
            // A set, so choosing a key twice keeps it once.
            selected.add(key);
        }
    }

    public final Host host;
    public final String selectionKey;
    public boolean selected;

    public ToggleItem(Host host, String selectionKey) {
        this.host = host;
        this.selectionKey = selectionKey;
    }

    public void changeCount(Context context, int by) {
        android.content.SharedPreferences preferences = context.getSharedPreferences("languages_preferences", 0);
        // Reads the count, default 0, and writes it plus by: a count of 2 with by -1 leaves 1.
        preferences.edit().putInt(selectionKey + "_count", preferences.getInt(selectionKey + "_count", 0) + by).apply();
    }

    public void saveTimestamp(Context context, long time) {
        // Mode 0 is MODE_PRIVATE.
        context.getSharedPreferences("languages_preferences", 0).edit().putLong(selectionKey + "_time", time).apply();
    }
}
