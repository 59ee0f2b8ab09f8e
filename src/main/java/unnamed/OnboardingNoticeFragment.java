package unnamed;

/**
 * An onboarding step after a notice; TaskRunner2 kind 21 shows the rate popup from it.
 */
public class OnboardingNoticeFragment extends BaseFragment3 {
}
