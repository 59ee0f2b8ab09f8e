/*
 * Reads two course settings into a fresh object on each call.
 */
package unnamed;

import android.content.Context;

/**
 * The current user's settings that shape a game session: the sound mode ("sm", 1 plays without
 * sound, so the listening games are left out) and the daily goal level ("go").
 */
public final class UserConfig {
    public int soundMode;
    public int goalLevel;

    public static UserConfig load(Context context) {
        UserConfig config = new UserConfig();
        // Each key is read with the value passed beside it, 0 for sm and 1 for go; nothing is
        // cached between loads.
        config.soundMode = AppUtils.getCourseSetting(context, "sm", 0);
        config.goalLevel = AppUtils.getCourseSetting(context, "go", 1);
        return config;
    }
}
