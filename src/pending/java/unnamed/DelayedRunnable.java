package unnamed;

/**
 * Runs a delayed step; kind 1: the find-the-mistake game (target the OnboardingDispatcher of type
 * 6) starts its next round once the right options were shown; kind 3: the onboarding's continue
 * button takes taps again.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public DelayedRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            // Kind 3: the onboarding's continue button (target the ActionDispatcher2 of its step)
            // takes taps again.
            ((OnboardingContinueFragment) ((ActionDispatcher2) target).target).continueButton.setEnabled(true);
            return;
        }
        FindMistakePhrasesFragment fragment = (FindMistakePhrasesFragment) ((OnboardingDispatcher) target).target;
        if (fragment.isAdded()) {
            fragment.startRound();
        }
    }
}
