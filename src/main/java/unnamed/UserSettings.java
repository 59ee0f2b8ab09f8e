/*
 * Holds two display settings and reads or writes single values in the app's preference files.
 */
package unnamed;

import android.content.Context;

/**
 * The current user's settings that the game screens read: transliterationMode 1 shows a word's
 * Latin letters beside it ("tr"), layoutStyle 1 the flat look of the boards ("la").
 */
public final class UserSettings {
    public final int transliterationMode;
    public final int layoutStyle;

    public UserSettings(int transliterationMode, int layoutStyle) {
        this.transliterationMode = transliterationMode;
        this.layoutStyle = layoutStyle;
    }

    /**
     * Keeps how the app shows its screens (display mode).
     */
    public static void setDisplayMode(Context context, int mode) {
        // apply writes in the background; readers in this process see the new mode at once.
        context.getSharedPreferences("languages_preferences", 0).edit().putInt("pref_display_mode", mode).apply();
    }

    /**
     * The flowers the user has earned.
     */
    public static int getFlowerCount(Context context) {
        // Returns 0 when nothing has been stored yet.
        return context.getSharedPreferences("languages_preferences", 0).getInt("pref_flower_count", 0);
    }

    /**
     * The preferences the family members are cached in.
     */
    public static android.content.SharedPreferences getFamilyPreferences(Context context) {
        // Mode 0 is private, and this file is separate from languages_preferences.
        return context.getSharedPreferences("family_preferences", 0);
    }
}
