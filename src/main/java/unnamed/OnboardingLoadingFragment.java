/*
 * Holds a loading step's waiting flag, true from creation, and the view it reveals.
 */
package unnamed;

import android.view.View;

/**
 * An onboarding step that waits while something loads; its action view shows once it is done
 * (TaskRunner2 kind 19).
 */
public class OnboardingLoadingFragment extends BaseFragment3 {
    public boolean waiting = true;
    public View actionView;
}
