package unnamed;

/**
 * An onboarding step that slides out when the user goes on.
 */
public class OnboardingSlideFragment extends BaseFragment3 {
}
