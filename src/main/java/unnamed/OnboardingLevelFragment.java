package unnamed;

/**
 * The onboarding step that asks the user's level (ActionDispatcher2 kind 10).
 */
public class OnboardingLevelFragment extends BaseFragment3 {
}
