/*
 * Has one call, shutdownNow, which closes the connection at once; the given status is what its
 * pending calls fail with.
 */
package unnamed;

/**
 * A connection to a server that can be closed at once, its calls failing with status.
 */
public interface TransportHandle {
    void shutdownNow(CallStatus status);
}
