/*
 * The callbacks of one call. The three-argument onClose by default calls the one-argument form, so
 * implementers that don't need the outcome or trailers only write onClose(status).
 */
package unnamed;

/**
 * Listens to a call: its headers, its messages, the stream's signals and how it closed.
 */
public interface CallListener {
    void onHeaders(ResponseHeaders headers);

    void onMessage(MessageSource messages);

    void onEvent(StreamSignal signal);

    void onClose(CallStatus status);

    // The stream's close with how far the call got and the trailers: the status is what is told
    default void onClose(CallStatus status, CallOutcome outcome, Metadata trailers) {
        onClose(status);
    }
}
