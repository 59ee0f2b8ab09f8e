/*
 * run sets the dispatcher's title, then runs a kind 0 HintAnimator for the hint on the
 * dispatcher's target, which must be an OnboardingFragment.
 */
package unnamed;

/**
 * Posted by OnboardingDispatcher.setTitleAndHint (kind 28) once the panel's text is cleared: the
 * title is set, and the hint fades in and is typed in (HintAnimator), as ClearInputRunnable does
 * without a title.
 */
public final class TitleHintRunnable implements Runnable {
    public final OnboardingDispatcher dispatcher;
    public final String title;
    public final String hint;
    public final byte kind;

    public TitleHintRunnable(OnboardingDispatcher dispatcher, String title, String hint, byte kind) {
        this.dispatcher = dispatcher;
        this.title = title;
        this.hint = hint;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.setTitle(title);
        // The animator runs at once on this thread, not posted, so the hint starts in the same
        // pass as the title.
        new HintAnimator((OnboardingFragment) dispatcher.target, hint, (byte) 0).run();
    }
}
