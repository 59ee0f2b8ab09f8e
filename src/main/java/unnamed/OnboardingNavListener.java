/*
 * Declares the two callbacks that a step's forward and back buttons call.
 */
package unnamed;

/**
 * The forward and back buttons of an onboarding step.
 */
public interface OnboardingNavListener {
    void onNext();

    void onPrevious();
}
