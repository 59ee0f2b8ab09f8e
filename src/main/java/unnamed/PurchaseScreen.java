package unnamed;

/**
 * A purchase screen; its close button closes it.
 */
public class PurchaseScreen extends BaseFragment {
    public void close() {
        if (isAdded()) {
            g30 transaction = new g30(getParentFragmentManager());
            transaction.i(this);
            transaction.e(true);
        }
    }
}
