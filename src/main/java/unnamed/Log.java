/*
 * Static helpers only; error writes to android.util.Log at error level under one fixed tag.
 */
package unnamed;

/**
 * The log of the zip archive parts (android.util.Log under the tag "zip4j").
 */
public final class Log {
    public static final String TAG = "zip4j";

    private Log() {
    }

    public static void error(String message) {
        android.util.Log.e(TAG, message);
    }
}
