/*
 * Declares callbacks for a step's next button and for leaving it backwards.
 */
package unnamed;

/**
 * The buttons of an onboarding step: the panel's next button and going back from the step.
 */
public interface OnboardingStepListener {
    void onNext();

    void onBack();
}
