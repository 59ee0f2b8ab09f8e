/*
 * An immutable style and cancel flag, plus a listener slot that can be set later.
 */
package unnamed;

/**
 * How a dialog is shown: its style (kind) and whether it can be cancelled; listener is told when
 * it closes.
 */
public final class DialogOptions {
    public final byte kind;
    public final boolean cancelable;
    /**
     * The only field that can change after construction.
     */
    public Object listener;

    public DialogOptions(byte kind, boolean cancelable) {
        this.kind = kind;
        this.cancelable = cancelable;
    }
}
