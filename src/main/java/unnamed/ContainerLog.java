/*
 * Sends error messages to the Android log under one fixed tag.
 */
package unnamed;

import android.util.Log;

/**
 * The tag container's log.
 */
public final class ContainerLog {
    public static void error(String message) {
        Log.e("GoogleTagManager", message);
    }
}
