/*
 * Stand-in for Firebase In-App Messaging's logging (Logging.logd), which no registry serves:
 * counts the messages it was asked to log.
 */
package unnamed;

public final class DeviceLogger {
    public static int logged;

    private DeviceLogger() {
    }

    /**
     * Fails unless called on the main thread.
     */
    public static void assertMainThread() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    public static void log() {
        logged++;
    }

    public static void warn(String message) {
        logged++;
        android.util.Log.w("FIAM.Display", message);
    }
}
