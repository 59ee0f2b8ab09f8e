/*
 * Wraps the androidx FragmentManager kept by BackStackHolder, with short method names: saves
 * fragments into a Bundle and gets them back, looks them up by tag, and passes menu preparation on
 * to them.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A FragmentManager handle of a game session: finds, saves and restores its game screens.
 */
public class FragmentManager extends BackStackHolder {

    public FragmentManager(androidx.fragment.app.FragmentManager manager) {
        super(manager);
    }

    /** The fragment that putFragment saved under key in state. */
    public Fragment H(String key, Bundle state) {
        // Returns the fragment that putFragment saved into this same Bundle under the same key.
        return manager.getFragment(state, key);
    }

    /** The fragment added under tag. */
    public Fragment D(String tag) {
        return manager.findFragmentByTag(tag);
    }

    public void putFragment(Bundle state, String key, Fragment fragment) {
        manager.putFragment(state, key, fragment);
    }

    /**
     * The menu is about to show: the screens shown that have an options menu prepare it.
     */
    public void prepareMenu(android.view.Menu menu) {
        // Only fragments that are visible and have declared an options menu take part, in the
        // manager's list order.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible() && fragment.hasOptionsMenu()) {
                fragment.onPrepareOptionsMenu(menu);
            }
        }
    }
}
