/*
 * Onboarding step that shows or hides its panel's skip and next buttons and enables them together.
 */
package unnamed;

/**
 * An onboarding step whose panel buttons come on once it is ready (TaskRunner2 kind 17).
 */
public class OnboardingButtonsFragment extends BaseFragment3 {
    /**
     * Skip and next show (visibility code 1) and can be pressed when enabled; else they go (3).
     */
    public void updateButtons(boolean enabled) {
        // Before a panel is set, the call has no effect.
        if (panel != null) {
            panel.setSkipVisibility(enabled ? 1 : 3);
            panel.setNextVisibility(enabled ? 1 : 3);
            panel.setButtonEnabled(enabled);
        }
    }
}
