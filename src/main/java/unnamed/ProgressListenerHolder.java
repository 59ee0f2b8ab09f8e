/*
 * A mutable slot, so the dismiss callback can be set or replaced after the dialog gets the holder.
 */
package unnamed;

/**
 * Kind 19: holds the listener told when a ProgressDialogFragment closes.
 */
public final class ProgressListenerHolder {
    public final byte kind;
    public DialogDismissCallback listener;

    public ProgressListenerHolder(byte kind) {
        this.kind = kind;
    }
}
