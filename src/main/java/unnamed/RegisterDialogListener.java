/*
 * Clears the fragment's selectedItem when the answer is no; a yes changes nothing here, so the
 * selection stays set.
 */
package unnamed;

/**
 * The answer to the store's "sign up to buy" question. Only a signed-in user buys with flowers:
 * a learner who declines gives up the pick; one who accepts keeps it for after signing in.
 */
public final class RegisterDialogListener implements ConfirmListener {
    public final StoreFragment fragment;

    public RegisterDialogListener(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmed(boolean confirmed) {
        if (!confirmed) {
            fragment.selectedItem = null;
        }
    }
}
