package unnamed;

/**
 * A screen that its buttons close (finish).
 */
public class ActionScreen extends BaseFragment {
    /**
     * The screen goes from its host; allowStateLoss also after the host saved its state.
     */
    public void finish(boolean allowStateLoss) {
        if (isAdded()) {
            g30 transaction = new g30(getParentFragmentManager());
            transaction.i(this);
            transaction.e(allowStateLoss);
        }
    }
}
