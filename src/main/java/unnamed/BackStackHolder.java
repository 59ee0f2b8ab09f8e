package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The app's handle on an activity's or a fragment's FragmentManager.
 */
public class BackStackHolder {

    public final FragmentManager manager;

    // The listeners told of back stack changes (BackStackListener).
    public final java.util.ArrayList entries = new java.util.ArrayList();

    public BackStackHolder(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment findFragmentByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
