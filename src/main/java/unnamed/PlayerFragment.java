/*
 * Fragment that remembers its activity weakly and can close itself through its parent fragment
 * manager.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * A player screen over its activity (activityRef); its close button closes it.
 */
public class PlayerFragment extends BaseFragment {
    public WeakReference activityRef = new WeakReference<>(null);

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Renewed on every attach so the reference follows the current activity without keeping it
        // alive. Before the first attach, get() returns null.
        activityRef = new WeakReference<>(getActivity());
    }

    /**
     * The screen goes from its host; allowStateLoss also after the host saved its state.
     */
    public void close(boolean allowStateLoss) {
        // Without this guard, getParentFragmentManager throws IllegalStateException on a fragment
        // that is not attached, so a detached fragment is left untouched.
        if (isAdded()) {
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getParentFragmentManager());
            transaction.i(this);
            transaction.e(allowStateLoss);
        }
    }
}
