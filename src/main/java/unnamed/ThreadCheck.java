/*
 * verify only logs a warning when called on the main Looper's thread; it never throws or blocks.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

/**
 * Says when blocking work is done on the main thread.
 */
public final class ThreadCheck {
    private ThreadCheck() {
    }

    public static void verify() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w("FirebaseCrashlytics", "Blocking on the main thread");
        }
    }
}
