/*
 * Describes a connection target and builds its WebSocket address from it.
 */
package unnamed;

/**
 * The host a connection goes to: host, namespace, secure; kind picks the role (1 a database
 * host).
 */
public final class SyncEntry {
    public final String host;
    public final String namespace;
    public final boolean secure;
    public final byte kind;

    public SyncEntry(String host, String namespace, boolean secure, byte kind) {
        this.host = host;
        this.namespace = namespace;
        this.secure = secure;
        this.kind = kind;
    }

    /**
     * The address the connection opens.
     */
    public String url() {
        // secure picks wss over ws, and the namespace goes in as the ns query parameter of the .ws
        // path.
        return (secure ? "wss://" : "ws://") + host + "/.ws?ns=" + namespace;
    }
}
