/*
 * Holds state only: the listener and the stream it is built with, and failure, which the
 * constructor leaves null.
 */
package unnamed;

/**
 * Passes the events of a call's stream on to its listener; once the listener failed (failure),
 * later events are dropped and the stream is cancelled.
 */
public class StreamListenerProxy {
    public CallStatus failure;
    public CallListener listener;
    public CallStream stream;

    public StreamListenerProxy(CallListener listener, CallStream stream) {
        this.listener = listener;
        this.stream = stream;
    }
}
