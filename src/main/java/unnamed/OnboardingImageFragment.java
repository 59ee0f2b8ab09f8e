/*
 * Gives a picture step of onboarding its own dispatcher, built with the step itself.
 */
package unnamed;

/**
 * An onboarding step with a picture, with its own dispatcher (back closes it).
 */
public class OnboardingImageFragment extends BaseFragment {
    public ImageOnboardingDispatcher dispatcher = new ImageOnboardingDispatcher(this);
}
