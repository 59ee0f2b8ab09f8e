/*
 * Stores the kind; the listener field starts null and is set later.
 */
package unnamed;

/**
 * Holds the listener of a dialog (kind 29: the streak dialog's).
 */
public final class ListenerSlot {
    public final byte kind;
    public Object listener;

    public ListenerSlot(byte kind, boolean unused) {
        this.kind = kind;
    }
}
