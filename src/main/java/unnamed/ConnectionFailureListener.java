/*
 * Callback that receives the ConnectionStatus of a failed attempt to connect.
 */
package unnamed;

/**
 * Told that connecting to a service failed.
 */
public interface ConnectionFailureListener {
    void notifyFailure(ConnectionStatus status);
}
