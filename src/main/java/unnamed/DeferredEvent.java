/*
 * Immutable record of one player event, replayed to each listener through invoke.
 */
package unnamed;

/**
 * An event of the media player to hand to each analytics listener. Kind 26: the video decoder was
 * disabled, with its frame counters.
 */
public final class DeferredEvent {
    public final EventTime eventTime;
    public final Object payload;
    public final byte kind;

    public DeferredEvent(EventTime eventTime, Object payload, byte kind) {
        this.eventTime = eventTime;
        this.payload = payload;
        this.kind = kind;
    }

    /**
     * The listener receives only the caller's event number and the payload; eventTime and kind
     * stay with this object.
     */
    public void invoke(PlayerEventListener listener, int event) {
        listener.onEvent(event, payload);
    }
}
