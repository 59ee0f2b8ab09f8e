/*
 * Callback that receives a finished call's final status and trailing metadata.
 */
package unnamed;

/**
 * Told that a call closed: its status and trailers.
 */
public interface ClientCallListener {
    void onClose(Status status, Metadata trailers);
}
