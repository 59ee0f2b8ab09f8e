/*
 * Adds a shutdown that takes a CallStatus to TransportHandle.
 */
package unnamed;

/**
 * A connection to a server that can also be closed once its calls ended.
 */
public interface ManagedTransport extends TransportHandle {
    void shutdown(CallStatus status);
}
