/*
 * Tracks a connection with a flag and a service handle.
 */
package unnamed;

import android.util.Log;

/**
 * A client connected to a service; disconnect ends the connection with its reason.
 */
public class BaseClient implements ApiClient {
    public boolean connected;
    public String lastDisconnectReason;
    // The bound service's handle while connected.
    public Object service;

    public Object getService() {
        // Both the flag and a handle are needed; after disconnect the handle stays set, but this
        // still throws.
        if (!connected || service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    public void disconnect(String reason) {
        connected = false;
        lastDisconnectReason = reason;
        // The reason is also logged at info level under the tag BaseClient.
        Log.i("BaseClient", reason);
    }
}
