/*
 * Only holds the owning WebSocketClient and kind, with no behavior of its own.
 */
package unnamed;

/**
 * A report screen's callback (ReportController.secondary): kind 29, the opener of the report
 * (a WebSocketClient) hears of it.
 */
public final class CallbackAdapter {
    public final WebSocketClient owner;
    public final byte kind;

    public CallbackAdapter(WebSocketClient owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
