/*
 * handleBack passes getActivity(), which is null once the fragment is detached.
 */
package unnamed;

/**
 * A favourite's page; back closes it.
 */
public class FavoriteFragment extends HostFragment {
    public void handleBack() {
        AppUtils.closeFragment(getActivity(), this);
    }
}
