/*
 * Reconnects the client when run. Case 0 and the default share one branch, so every kind sends all
 * queued requests again.
 */
package unnamed;

/**
 * Work of the measurement service client on the worker. Kind 0: it connects again.
 */
public final class ServiceRunnable implements Runnable {
    public final ServiceClient client;
    public final byte kind;

    public ServiceRunnable(ServiceClient client, byte kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            default:
                client.reconnect();
                break;
        }
    }
}
