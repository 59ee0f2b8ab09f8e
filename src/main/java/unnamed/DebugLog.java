/*
 * Routes diagnostics to Android's log under one shared tag. The level checks defer to
 * Log.isLoggable, trace stores its point in a static field and logs it at debug level, and log
 * maps a small level code to debug, warning or error output.
 */
package unnamed;

import android.util.Log;

/**
 * Traces numbered points of the tag container's work (at debug level).
 */
public final class DebugLog {
    public static final String TAG = "GoogleTagManager";
    /**
     * Only trace writes this, so it holds just the most recent point, and each call overwrites the
     * one before.
     */
    public static int lastTrace;

    private DebugLog() {
    }

    // Whether the tag container logs at this android.util.Log level (2 verbose ... 6 error)
    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    // isLoggable, under the name the container loads use
    public static boolean isEnabled(int level) {
        return isLoggable(level);
    }

    public static void trace(int point) {
        lastTrace = point;
        Log.d(TAG, "trace " + point);
    }

    /**
     * Logs at level (0 debug, 1 warning, else error) under tag: message formatted with args.
     */
    public static void log(int level, String tag, String message, Object... args) {
        // With no args the message skips String.format, so a literal percent sign in it is logged
        // as is instead of being read as a format specifier.
        String text = args.length == 0 ? message : String.format(message, args);
        if (level == 0) {
            android.util.Log.d(tag, text);
        } else if (level == 1) {
            android.util.Log.w(tag, text);
        } else {
            android.util.Log.e(tag, text);
        }
    }
}
