/*
 * Holds a sync step's waiting flag, true from creation, and the view shown once syncing ends.
 */
package unnamed;

import android.view.View;

/**
 * An onboarding step that waits while the user's data syncs; its action view shows once it is
 * done (TaskRunner2 kind 22).
 */
public class OnboardingSyncFragment extends BaseFragment3 {
    public boolean waiting = true;
    public View actionView;
}
