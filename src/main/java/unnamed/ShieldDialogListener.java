/*
 * Clears the store fragment's selected item when the message's popup goes idle.
 */
package unnamed;

/**
 * Kind 4: the button of the store's "not enough flowers for shields" message. The shields were
 * not bought, so the store's pick is cleared.
 */
public final class ShieldDialogListener implements PopupListener {
    public final StoreFragment fragment;
    public final byte kind;

    public ShieldDialogListener(StoreFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onIdle() {
        // Setting it to null leaves the store with no pick, whatever the kind.
        fragment.selectedItem = null;
    }
}
