/*
 * Writes warnings to the platform log under one fixed tag; the private constructor keeps the class
 * static-only.
 */
package unnamed;

import android.util.Log;

/**
 * The log of the tag container.
 */
public final class TagLog {
    public static final String TAG = "GoogleTagManager";

    private TagLog() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
