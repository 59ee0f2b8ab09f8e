/*
 * Holds the WebSocketClient owner and the kind byte given at construction; both stay fixed for the
 * object's life.
 */
package unnamed;

/**
 * Runs the callbacks of a listener registry (owner, a WebSocketClient of kind 21); kind picks the
 * registry's role.
 */
public final class CallbackRunner {
    public final WebSocketClient owner;
    public final byte kind;

    public CallbackRunner(WebSocketClient owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
