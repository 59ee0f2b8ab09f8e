/*
 * Runnable that performs one later step on a DelayedRunner, chosen by kind, and passes on the
 * answer id and whether the answer was correct.
 */
package unnamed;

/**
 * A later step of a delayed answer (DelayedRunner): kind 2 asks again to show it, kind 0 shows it
 * again once the session is free, kind 1 (after it was shown) goes on to the next word.
 */
public final class ResultTask implements Runnable {
    public final DelayedRunner runner;
    public final boolean correct;
    public final int id;
    public final byte kind;

    public ResultTask(DelayedRunner runner, boolean correct, int id, byte kind) {
        this.runner = runner;
        this.correct = correct;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // Kinds 2 and 0 pass on the same id and correct flag; kind 1 uses neither and
                // moves the source's WpGameController on to next.
                runner.scheduleAnswer(id, correct);
                break;
            case 0:
                runner.showAnswer(id, correct);
                break;
            case 1:
                ((WpGameController) ((ClickListenerC) runner.source).controller).next();
                break;
            default:
                // Any other kind throws when run instead of silently doing nothing.
                throw new IllegalStateException("no result step of kind " + kind);
        }
    }
}
