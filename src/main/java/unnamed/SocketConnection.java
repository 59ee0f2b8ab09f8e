/*
 * Tracks one connection's state in plain fields. start marks it connected and stamps the time.
 * disconnect clears the flag and keeps the reason. Every request is queued in outbox as an array.
 * The token is copied from the session params and replaced only by refreshAuthToken.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The connection of a synced database to its server (a stand-in: no server is reached; requests
 * wait in the outbox until a server is there). idleTimer is the pending idle check;
 * lastActivityTime the time of the last request.
 */
public final class SocketConnection {
    public final SessionParams params;
    public final SyncEntry host;
    public final SyncRequest owner;
    public final ArrayList<Object[]> outbox = new ArrayList<>();
    public Object idleTimer;
    public long lastActivityTime;
    public boolean connected;
    public String token;
    public String disconnectReason;

    public SocketConnection(SessionParams params, SyncEntry host, SyncRequest owner) {
        this.params = params;
        this.host = host;
        this.owner = owner;
        this.token = params.token;
    }

    public void start() {
        connected = true;
        // Clearing the reason stops a restarted connection from reporting the previous disconnect.
        disconnectReason = null;
        lastActivityTime = System.currentTimeMillis();
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * outbox is left as it is, so requests queued before a disconnect are still there after a
     * later start.
     */
    public void disconnect(String reason) {
        connected = false;
        disconnectReason = reason;
    }

    /**
     * Keeps the connection in use.
     */
    public void sendPing() {
        sendRequest("p", "/", null, null, null);
    }

    public void sendRequest(String action, String path, Object data, String hash, Object listener) {
        lastActivityTime = System.currentTimeMillis();
        // Elements are stored as action, path, data, hash, listener, and readers of outbox index
        // by this order. Every request, pings included, moves lastActivityTime forward.
        outbox.add(new Object[]{action, path, data, hash, listener});
    }

    public void refreshAuthToken(String newToken) {
        token = newToken;
    }
}
