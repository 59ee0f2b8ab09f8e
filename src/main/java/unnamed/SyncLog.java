/*
 * Writes sync warnings to the Android log under a fixed tag.
 */
package unnamed;

import android.util.Log;

/**
 * The log of the cloud database's sync.
 */
public final class SyncLog {
    public final String tag;

    public SyncLog(String tag) {
        this.tag = tag;
    }

    public void warn(String message) {
        Log.w(tag, message);
    }
}
