/*
 * Holds a final reference to one client, set when the watcher is made.
 */
package unnamed;

/**
 * Watches the connection of the measurement service client.
 */
public class ServiceWatcher {
    public final ServiceClient client;

    public ServiceWatcher(ServiceClient client) {
        this.client = client;
    }
}
