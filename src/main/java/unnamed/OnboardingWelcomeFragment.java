package unnamed;

/**
 * The onboarding's welcome step; its back button goes back.
 */
public class OnboardingWelcomeFragment extends BaseFragment3 {
}
