/*
 * A static helper that cannot be instantiated; verify throws instead of returning a flag, so
 * callers need no check of their own.
 */
package unnamed;

import android.os.Looper;

/**
 * Checks on the thread the caller runs on.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    /**
     * The caller's thread must have a looper (callbacks are posted to it).
     */
    public static void verify() {
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("Must be called on a thread with a Looper");
        }
    }
}
