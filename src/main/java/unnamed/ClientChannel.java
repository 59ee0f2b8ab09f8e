/*
 * Wraps the binder of a connected client. The binder is fixed at construction and read back
 * through getBinder.
 */
package unnamed;

/**
 * A connected client of a remote service.
 */
public class ClientChannel {
    public final ClientBinder binder;

    public ClientChannel(ClientBinder binder) {
        this.binder = binder;
    }

    public ClientBinder getBinder() {
        return binder;
    }
}
