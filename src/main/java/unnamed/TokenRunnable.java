/*
 * Runs a runner's delayed task only while that task is still current, so a cancelled or replaced
 * task does nothing when its time comes.
 */
package unnamed;

/**
 * A task a DelayedRunner posted; kind 4 runs it only while id is still the runner's token (no
 * cancel or newer task came since), and lets the runner forget it.
 */
public final class TokenRunnable implements Runnable {
    public final DelayedRunner runner;
    public final int id;
    public final Runnable task;
    public final byte kind;

    public TokenRunnable(DelayedRunner runner, int id, Runnable task, byte kind) {
        this.runner = runner;
        this.id = id;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                // A changed token means a cancel or a newer post came after this one, so the task
                // is dropped.
                if (id != runner.token) {
                    return;
                }
                // The runner's reference is cleared only while it still points here, so a newer
                // task's entry is kept.
                if (runner.target == this) {
                    runner.target = null;
                }
                task.run();
                break;
            // Any other kind is a misuse and fails at once.
            default:
                throw new IllegalStateException("no task of kind " + kind);
        }
    }
}
