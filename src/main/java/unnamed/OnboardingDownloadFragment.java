package unnamed;

/**
 * The onboarding step that downloads the test's data (ActionDispatcher2 kind 6).
 */
public class OnboardingDownloadFragment extends BaseFragment3 {
}
