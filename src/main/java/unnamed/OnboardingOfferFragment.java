package unnamed;

/**
 * An onboarding step after an offer; TaskRunner2 kind 20 shows the rate popup from it.
 */
public class OnboardingOfferFragment extends BaseFragment3 {
}
