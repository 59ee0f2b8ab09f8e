/*
 * Static wrappers over android.util.Log: warn writes a fixed line under the caller's tag, and
 * error always uses the tag LogUtil.
 */
package unnamed;

import android.util.Log;

/**
 * The cloud database's log: level 1 and below are debug lines, 2 warnings, higher errors.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void warn(String tag) {
        Log.w(tag, "Unable to log.");
    }

    public static void error(String message, Exception error) {
        Log.e("LogUtil", message, error);
    }

    public static void log(int level, String tag, String message) {
        // Levels below 1, such as 0 or -1, also log at DEBUG.
        Log.println(level <= 1 ? Log.DEBUG : level == 2 ? Log.WARN : Log.ERROR, tag, message);
    }
}
