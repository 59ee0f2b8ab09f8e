/*
 * A posted end-of-work step. Every kind, not only 1, treats owner as an ActionRunnable2 whose
 * first field is the HostResolver. The step clears the resolver's resolving flag so that another
 * resolution may start, and on success it records the current wall-clock time.
 */
package unnamed;

/**
 * Ends a step. Kind 1: a name resolution (the ActionRunnable2 of kind 25) ended; the resolver may
 * start the next, and a success is noted.
 */
public final class FinishTask implements Runnable {
    public final byte kind;
    public final Object owner;
    public final boolean succeeded;

    public FinishTask(byte kind, Object owner, boolean succeeded) {
        this.kind = kind;
        this.owner = owner;
        this.succeeded = succeeded;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
            default: {
                // An owner of any other type fails with a ClassCastException.
                HostResolver resolver = (HostResolver) ((ActionRunnable2) owner).first;
                resolver.resolving = false;
                if (succeeded) {
                    // A failure leaves the last success time unchanged.
                    resolver.lastSuccessMillis = System.currentTimeMillis();
                }
                break;
            }
        }
    }
}
