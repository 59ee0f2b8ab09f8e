/*
 * A wrapper that only forwards run to the action it holds, adding no behaviour of its own.
 */
package unnamed;

/**
 * Work a scheduler runs later.
 */
public final class ScheduledAction implements Runnable {
    public final Runnable action;

    public ScheduledAction(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
