/*
 * Onboarding step that only holds the option picked, as an int.
 */
package unnamed;

/**
 * An onboarding step where the user picks one of its options; the one picked is saved when the
 * step goes on.
 */
public class OnboardingChoiceFragment extends BaseFragment3 {
    public int selectedOption;
}
