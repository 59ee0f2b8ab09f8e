/*
 * Runnable whose run branches on kind and casts target to the object that role expects. Kinds 3
 * and 0 return early; every other kind falls through to the round-start path through an
 * OnboardingDispatcher.
 */
package unnamed;

/**
 * Runs a delayed step; kind 0: the find-the-mistake game (target) starts its first round once its
 * words are laid out; kind 1: the find-the-mistake game (target the OnboardingDispatcher of type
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
        if (kind == 0) {
            // Kind 0: a second after the find-the-mistake game laid out its words
            // (GlobalLayoutListener case 5, target the game), its round starts.
            FindMistakePhrasesFragment game = (FindMistakePhrasesFragment) target;
            // isAdded prevents starting a round on a game that was detached during the delay.
            if (game.isAdded()) {
                game.startRound();
            }
            return;
        }
        // Any kind other than 0 and 3 reaches this line, so target must be an OnboardingDispatcher
        // whose target is the game.
        FindMistakePhrasesFragment fragment = (FindMistakePhrasesFragment) ((OnboardingDispatcher) target).target;
        if (fragment.isAdded()) {
            fragment.startRound();
        }
    }
}
