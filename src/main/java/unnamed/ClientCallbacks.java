/*
 * Holds the listener that a service client reports connection failures to.
 */
package unnamed;

/**
 * The callbacks of a service client.
 */
public class ClientCallbacks {
    public ConnectionFailureListener listener;

    public ClientCallbacks(ConnectionFailureListener listener) {
        this.listener = listener;
    }
}
