/*
 * Casts the target to ActionDispatcher2, and that object's target to OnboardingSlideFragment, then
 * re-enables the step's controls and advances. Every kind takes this path.
 */
package unnamed;

/**
 * The end of an animation. Kind 24: an onboarding step (the target ActionDispatcher2's slide
 * fragment) slid out, so the onboarding goes on to the next step with its buttons on again.
 */
public final class EndActionRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public EndActionRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24:
            default: {
                OnboardingSlideFragment step = (OnboardingSlideFragment) ((ActionDispatcher2) target).target;
                // Controls are re-enabled before next runs. With no dispatcher attached, the
                // animation's end changes nothing.
                if (step.dispatcher != null) {
                    step.dispatcher.setControlsEnabled(true);
                    step.dispatcher.next();
                }
                break;
            }
        }
    }
}
