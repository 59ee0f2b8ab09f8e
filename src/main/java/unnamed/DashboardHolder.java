/*
 * Wraps the fragment a builder reports to, typed as a plain Fragment and fixed at construction.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Ties a DashboardBuilder to the dashboard screen that shows its cards.
 */
public final class DashboardHolder {
    public final Fragment fragment;

    public DashboardHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
