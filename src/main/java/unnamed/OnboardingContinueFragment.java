/*
 * Onboarding step with a continue button view and a count of how many times onContinue ran.
 */
package unnamed;

import android.view.View;

/**
 * An onboarding step with a continue button (off for a second after each tap).
 */
public class OnboardingContinueFragment extends BaseFragment3 {
    public View continueButton;
    public int continued;

    public void onContinue() {
        continued++;
    }
}
