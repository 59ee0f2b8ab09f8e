/*
 * Runnable that calls the runner's showAnswer with its id and whether kind is 1.
 */
package unnamed;

/**
 * Shows a delayed answer (DelayedRunner.scheduleAnswer): kind 0 a wrong one, 1 a right one.
 */
public final class AnswerTask implements Runnable {
    public final DelayedRunner runner;
    public final int id;
    public final byte kind;

    public AnswerTask(DelayedRunner runner, int id, byte kind) {
        this.runner = runner;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 passes false, so it shows a wrong answer.
        runner.showAnswer(id, kind == 1);
    }
}
