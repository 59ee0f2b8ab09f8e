/*
 * Runs its change at most once. applied is set before the change runs, so a reentrant apply does
 * nothing.
 */
package unnamed;

/**
 * A change waiting to be applied (when what it waits for is ready).
 */
public final class PendingUpdate {
    public final Runnable change;
    public boolean applied;

    public PendingUpdate(Runnable change) {
        this.change = change;
    }

    public void apply() {
        if (!applied) {
            applied = true;
            change.run();
        }
    }
}
