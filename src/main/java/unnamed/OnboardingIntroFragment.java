package unnamed;

/**
 * The onboarding step that introduces the app; its buttons go on or back.
 */
public class OnboardingIntroFragment extends BaseFragment3 {
}
