/*
 * Wraps one fragment so that going back pops its parent fragment manager's back stack.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The dispatcher of an onboarding step shown on its own (not in the steps' container): back closes
 * the step.
 */
public class ImageOnboardingDispatcher {
    public final Fragment step;

    public ImageOnboardingDispatcher(Fragment step) {
        this.step = step;
    }

    public void goBack() {
        // A step no longer added has no parent manager to ask, and asking would throw, so back
        // does nothing then.
        if (step.isAdded()) {
            step.getParentFragmentManager().popBackStack();
        }
    }
}
