/*
 * Logs a message as a warning under the KeysetHandler tag; the class has no instances.
 */
package unnamed;

import android.util.Log;

/**
 * Logs why a keyset was refused; the caller then returns null.
 */
public final class WarningLog {
    private WarningLog() {
    }

    public static void fail(String message) {
        Log.w("KeysetHandler", message);
    }
}
