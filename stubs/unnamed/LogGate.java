/*
 * Stand-in for CameraX's Logger.isLogLevelEnabled: whether a tag logs at a level.
 */
package unnamed;

import android.util.Log;

public final class LogGate {
    private LogGate() {
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag.length() > 23 ? tag.substring(0, 23) : tag, level);
    }
}
