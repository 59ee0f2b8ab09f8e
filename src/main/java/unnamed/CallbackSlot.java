/*
 * Both constructors set only kind, so target and callback stay null until the dialog fills them
 * in.
 */
package unnamed;

/**
 * A slot a dialog keeps its callback in; kind picks the role (2 the callbacks of a dialog builder,
 * 19 the listener of an info dialog).
 */
public final class CallbackSlot {
    public final byte kind;
    public Object target;
    public Object callback;

    public CallbackSlot(byte kind) {
        this.kind = kind;
    }

    public CallbackSlot(byte kind, boolean unused) {
        this.kind = kind;
    }
}
