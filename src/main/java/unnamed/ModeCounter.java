/*
 * Holds a setting's mode in memory and writes each new value under key into the
 * languages_preferences file; the field changes at once while apply saves in the background.
 */
package unnamed;

import android.content.Context;

/**
 * A setting's mode that a toggle switches (0 off, 1 on), kept in the preferences under its key.
 */
public class ModeCounter {
    public final String key;
    public int mode;

    public ModeCounter(String key, int mode) {
        this.key = key;
        this.mode = mode;
    }

    /**
     * The mode becomes value, and is kept.
     */
    public void increment(Context context, int value) {
        mode = value;
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
