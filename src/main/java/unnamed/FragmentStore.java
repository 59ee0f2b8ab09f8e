/*
 * Looks up screens in one androidx FragmentManager: challenge screens by tag while they are still
 * added, and the host's screens by type, copied into a new list.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The screens of a fragment manager, found by the name they were added under.
 */
public final class FragmentStore {
    public final androidx.fragment.app.FragmentManager manager;

    public FragmentStore(androidx.fragment.app.FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * The screen who, while it is added and is a ChallengeScreen.
     */
    public ChallengeScreen findActive(String who) {
        Fragment fragment = manager.findFragmentByTag(who);
        // Returns null when no fragment has the tag, when it is of another type, or when it is not
        // added.
        return fragment instanceof ChallengeScreen && fragment.isAdded() ? (ChallengeScreen) fragment : null;
    }

    /**
     * The host's screens now added, in the order they were added.
     */
    public java.util.List<HostFragment> getFragments() {
        // Builds a fresh list on every call, so callers can change it without touching the
        // manager's own list; it is empty when no HostFragment is added.
        java.util.List<HostFragment> screens = new java.util.ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof HostFragment) {
                screens.add((HostFragment) fragment);
            }
        }
        return screens;
    }
}
