/*
 * Fragment with a purchase-in-progress flag and refreshState, which rebuilds the options menu and
 * redraws the view.
 */
package unnamed;

/**
 * The premium screen: while a purchase runs its buttons wait; refreshState shows the user's
 * state again.
 */
public class PremiumFragment extends BaseFragment {
    public boolean purchaseInProgress;

    public void refreshState() {
        // Each call is skipped when the fragment has no activity or no view.
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        if (getView() != null) {
            getView().invalidate();
        }
    }
}
