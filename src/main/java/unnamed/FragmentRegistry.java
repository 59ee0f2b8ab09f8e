/*
 * Adds nothing to BackStackHolder; it only passes the androidx FragmentManager on.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * A FragmentManager handle, under the name some callers use.
 */
public class FragmentRegistry extends BackStackHolder {

    public FragmentRegistry(FragmentManager manager) {
        super(manager);
    }
}
