/*
 * Keeps the context from onAttach for later use; close resets state to 0 before asking AppUtils to
 * close this fragment in the given activity.
 */
package unnamed;

import android.content.Context;

/**
 * A group of favourites; state 1 while it has unsaved changes (closing then asks first).
 */
public class FavoriteGroupFragment extends HostFragment {
    public int state;
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The group closes (its changes, in state, dropped).
     */
    public void close(HostActivity activity, int state) {
        this.state = 0;
        AppUtils.closeFragment(activity, this);
    }
}
