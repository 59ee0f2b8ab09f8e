/*
 * Every warning goes through Log.w under the shared DebugLog.TAG, so all of them appear under one
 * tag.
 */
package unnamed;

import android.util.Log;

/**
 * Warnings of the tag container's resource loading.
 */
public final class ResourceLog {
    private ResourceLog() {
    }

    public static void warn(String message) {
        Log.w(DebugLog.TAG, message);
    }
}
