/*
 * Reaches the start fragment through the LevelStateHandler target and advances its dispatcher when
 * the animation ends. Every kind runs this path.
 */
package unnamed;

/**
 * Runs when a view's slide-out ends; kind picks what follows. Kind 3: the onboarding's start step
 * (target a LevelStateHandler of type 4) goes on to its next step unless the games were skipped
 * (the onboarding is then complete).
 */
public final class EndActionTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final boolean skipGames;

    public EndActionTask(byte kind, Object target, boolean skipGames) {
        this.kind = kind;
        this.target = target;
        this.skipGames = skipGames;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                OnboardingStartFragment fragment = (OnboardingStartFragment) ((LevelStateHandler) target).target;
                // When skipGames is true the dispatcher is left untouched, and a fragment with no
                // dispatcher is skipped too, so the task does nothing in either case.
                if (!skipGames && fragment.dispatcher != null) {
                    fragment.dispatcher.next();
                }
                return;
            }
        }
    }
}
