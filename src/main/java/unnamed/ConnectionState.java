/*
 * isReady reports the connected flag, which stays false until something sets it.
 */
package unnamed;

/**
 * The state of a connection to a service.
 */
public class ConnectionState {
    public boolean connected;

    public boolean isReady() {
        return connected;
    }
}
