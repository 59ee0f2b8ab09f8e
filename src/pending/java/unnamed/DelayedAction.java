package unnamed;

/**
 * A screen's action posted for later; kind picks it. 29: the true-or-false game, back on screen
 * after its answer was given (the screen was made again meanwhile), goes on to its result.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final byte kind;

    public DelayedAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29: {
                TrueOrFalseArticleFragment fragment = (TrueOrFalseArticleFragment) target;
                if (!fragment.answerEnabled && fragment.isAdded()) {
                    fragment.loadQuestion();
                }
                break;
            }
            default:
                throw new IllegalStateException("no action of kind " + kind);
        }
    }
}
