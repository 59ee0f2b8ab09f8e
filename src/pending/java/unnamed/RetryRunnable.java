package unnamed;

/**
 * A scheduled retry; the kind picks what is tried again. Kind 1: RetryScheduler's fetch.
 */
public final class RetryRunnable implements Runnable {
    public final byte kind;
    public final Object target;

    public RetryRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((RetryScheduler) target).refresh();
                return;
        }
    }
}
