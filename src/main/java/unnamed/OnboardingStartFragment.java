package unnamed;

/**
 * The onboarding step that asks where to start: right away (its primary button, which may skip
 * the games) or with the next steps (its secondary button).
 */
public class OnboardingStartFragment extends BaseFragment3 {
}
