/*
 * Posted action that starts a HintAnimator for the new text once the panel is cleared.
 */
package unnamed;

/**
 * Posted by OnboardingDispatcher.clearInput (kind 17) once the panel's text is cleared: the new
 * text fades in as the hint and is then typed in (HintAnimator).
 */
public final class ClearInputRunnable implements Runnable {
    public final OnboardingDispatcher dispatcher;
    public final String hint;
    public final byte kind;

    public ClearInputRunnable(OnboardingDispatcher dispatcher, String hint, byte kind) {
        this.dispatcher = dispatcher;
        this.hint = hint;
        this.kind = kind;
    }

    @Override
    public void run() {
        // dispatcher.target must be an OnboardingFragment. The animator runs at once on the
        // posting thread.
        new HintAnimator((OnboardingFragment) dispatcher.target, hint, (byte) 0).run();
    }
}
