/*
 * Forwards each of the five CallListener methods unchanged to delegate. The class isn't final, so
 * a subclass can override just the signals it alters and keep forwarding for the rest.
 */
package unnamed;

/**
 * A call listener that hands every signal to the listener it wraps.
 */
public class ListenerWrapper implements CallListener {
    public final CallListener delegate;

    public ListenerWrapper(CallListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onHeaders(ResponseHeaders headers) {
        delegate.onHeaders(headers);
    }

    @Override
    public void onMessage(MessageSource messages) {
        delegate.onMessage(messages);
    }

    @Override
    public void onEvent(StreamSignal signal) {
        delegate.onEvent(signal);
    }

    @Override
    public void onClose(CallStatus status) {
        delegate.onClose(status);
    }

    @Override
    public void onClose(CallStatus status, CallOutcome outcome, Metadata trailers) {
        // The two onClose overloads forward separately, so overriding one leaves the other still
        // forwarding.
        delegate.onClose(status, outcome, trailers);
    }
}
