package unnamed;

import android.util.Log;

/**
 * A client connected to a service; disconnect ends the connection with its reason.
 */
public class BaseClient implements ApiClient {
    public boolean connected;
    public String lastDisconnectReason;

    @Override
    public boolean isConnected() {
        return connected;
    }

    public void disconnect(String reason) {
        connected = false;
        lastDisconnectReason = reason;
        Log.i("BaseClient", reason);
    }
}
