/*
 * Runnable that only raises its done flag when run.
 */
package unnamed;

/**
 * Kind 24: the cleanup of a ReferenceCleaner itself, once it is collected: its thread is told to
 * end (it ends once no reference is left).
 */
public final class CleanupAction implements Runnable {
    public final byte kind;
    /**
     * Volatile so that a write from one thread is seen by others.
     */
    public volatile boolean done;

    public CleanupAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        done = true;
    }
}
