/*
 * Static helpers over android.util.Log. log formats its message with String.format and picks the
 * priority from the level, and handle logs a failure and then rethrows it.
 */
package unnamed;

import android.util.Log;

/**
 * The log of the cloud database's local store (levels as android.util.Log: 1 debug ... 4 error).
 */
public class Logger {
    /**
     * A write that failed where the caller can't go on: it fails the caller with the cause.
     */
    public static void handle(Throwable error) {
        Log.e("Logger", "write failed", error);
        // Wrapped as unchecked, so handle never returns normally.
        throw new RuntimeException(error);
    }

    public static void log(int level, String tag, String format, Object... args) {
        String message = String.format(format, args);
        switch (level) {
            case 1:
                Log.d(tag, message);
                return;
            case 2:
                Log.w(tag, message);
                return;
            // Levels 3 and 4, and any other value except 1 and 2, log as errors.
            default:
                Log.e(tag, message);
        }
    }

    public static void error(String message) {
        android.util.Log.e("Logger", message);
    }
}
