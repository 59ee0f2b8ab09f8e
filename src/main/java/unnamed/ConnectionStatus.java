/*
 * Immutable result of a connection attempt: a code, a PendingIntent resolution and a message.
 */
package unnamed;

import android.app.PendingIntent;

/**
 * The outcome of connecting to a service: its code (0 success, 4 sign-in required), the
 * resolution to start and a message.
 */
public final class ConnectionStatus {
    public final int code;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionStatus(int code, PendingIntent resolution, String message) {
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }

    public boolean isSuccess() {
        // Only code 0 counts as success; 4 (sign-in required) is a failure like any other code.
        return code == 0;
    }
}
