/*
 * Removes itself through a FragmentTransactionWrapper on the parent fragment manager.
 */
package unnamed;

/**
 * A purchase screen; its close button closes it.
 */
public class PurchaseScreen extends BaseFragment {
    public void close() {
        // The isAdded check keeps a detached screen from asking for a parent fragment manager it
        // doesn't have.
        if (isAdded()) {
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getParentFragmentManager());
            transaction.i(this);
            transaction.e(true);
        }
    }
}
