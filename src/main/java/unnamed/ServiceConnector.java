/*
 * Keeps the current service connection so that it is unbound at most once. keepAliveToken is a
 * shared object that is equal only to itself.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;

/**
 * A connection to a bound service; it is let go after a while without use (TaggedPair kind 13
 * posts the keep-alive message under keepAliveToken).
 */
public final class ServiceConnector {
    public static final Object keepAliveToken = new Object();

    public final Context context;
    public ServiceConnection connection;

    public ServiceConnector(Context context) {
        this.context = context;
    }

    /**
     * Unbinds the service, if bound.
     */
    public void disconnect() {
        if (connection != null) {
            context.unbindService(connection);
            // Clearing the field makes a second disconnect do nothing; on Android, unbinding a
            // connection that is no longer registered throws IllegalArgumentException.
            connection = null;
        }
    }
}
