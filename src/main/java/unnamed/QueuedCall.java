/*
 * Holds a call until attach gives it a counter and a context.
 */
package unnamed;

/**
 * A call waiting for its transport: once attached (counter and context given), it goes on.
 */
public class QueuedCall {
    public final CallTracker tracker = new CallTracker();
    public final Object lock = new Object();
    public CallCounter counter;
    public Object context;
    public boolean attached;

    public void attach(CallCounter counter, Object context) {
        // All three fields change under lock, so a reader holding the same lock sees counter,
        // context and attached together.
        synchronized (lock) {
            this.counter = counter;
            this.context = context;
            this.attached = true;
        }
    }
}
