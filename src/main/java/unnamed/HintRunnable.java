/*
 * Runs a delayed hint step on the OnboardingFragment behind the TaggedDelegate. Kind 0 recolours
 * the input's hint text. Every other kind clears the fragment's scheduled flag and makes the hint
 * target fully opaque. Both kinds skip a view that is null.
 */
package unnamed;

/**
 * The hint steps of the onboarding panel (target a TaggedDelegate over the panel). 0: the hint
 * has faded in, the input's hint text shows. 1: the hint's delay is over.
 */
public final class HintRunnable implements Runnable {
    public final TaggedDelegate target;
    public final byte kind;

    public HintRunnable(TaggedDelegate target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        OnboardingFragment fragment = (OnboardingFragment) target.target;
        switch (kind) {
            case 0:
                if (fragment.inputField != null) {
                    // Gives the hint the current text colour, so it reads as strongly as typed
                    // text.
                    fragment.inputField.setHintTextColor(fragment.inputField.getCurrentTextColor());
                }
                return;
            default:
                // Cleared before the target check, so a later hint can be scheduled even when no
                // target exists.
                fragment.hintScheduled = false;
                if (fragment.hintTarget != null) {
                    fragment.hintTarget.setAlpha(1.0f);
                }
        }
    }
}
