/*
 * Wrappers over android.util.Log that write under one shared tag: debug logs a fixed message, and
 * warning logs the caller's message.
 */
package unnamed;

import android.util.Log;

/**
 * The log of the animation parts.
 */
public final class AnimLogger {
    public static final String TAG = "LOTTIE";

    private AnimLogger() {
    }

    public static void debug() {
        Log.d(TAG, "network fetch step");
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }
}
