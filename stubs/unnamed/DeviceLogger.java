/*
 * Stand-in for Firebase In-App Messaging's logging (Logging.logd), which no registry serves:
 * counts the messages it was asked to log.
 */
package unnamed;

public final class DeviceLogger {
    public static int logged;

    private DeviceLogger() {
    }

    public static void log() {
        logged++;
    }
}
