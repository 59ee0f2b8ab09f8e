/*
 * Wraps a FragmentManager in a FragmentStore and looks up host screens by tag through that store.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A fragment manager that hands out the host's screens (HostFragment).
 */
public class HostFragmentManager {
    public final FragmentStore fragmentStore;

    public HostFragmentManager(FragmentManager manager) {
        this.fragmentStore = new FragmentStore(manager);
    }

    public HostFragment findFragmentByTag(String tag) {
        Fragment fragment = fragmentStore.manager.findFragmentByTag(tag);
        // A missing tag, or a tag on a fragment of another type, gives null instead of a failed
        // cast.
        return fragment instanceof HostFragment ? (HostFragment) fragment : null;
    }
}
