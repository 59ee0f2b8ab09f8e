package unnamed;

/**
 * The onboarding step where the user sets a learning goal.
 */
public class OnboardingGoalFragment extends BaseFragment3 {
}
