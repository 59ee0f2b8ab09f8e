/*
 * Bundles one FragmentManager with the state kept beside it: back stack change listeners, queued
 * permission requests and a FragmentStore over the same manager. The lists start empty, and
 * findFragmentByTag just asks the manager, which gives null for an unknown tag.
 */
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
        this.fragmentStore = new FragmentStore(manager);
    }

    public Fragment findFragmentByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }

    // The permission requests of its screens waiting for their answers, oldest first, and its
    // screens by the name they were added under.
    public final java.util.ArrayDeque pendingPermissions = new java.util.ArrayDeque();
    public final FragmentStore fragmentStore;
}
