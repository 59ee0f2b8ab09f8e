package unnamed;

/**
 * An onboarding step that asks the user to rate the app (TaskRunner2 kind 16 shows the rate
 * popup).
 */
public class OnboardingPromptFragment extends BaseFragment3 {
}
