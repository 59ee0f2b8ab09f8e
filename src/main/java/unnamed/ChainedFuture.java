package unnamed;

/**
 * A future chained to a callback: result is the completer the callback resolves it with, set
 * once.
 */
public class ChainedFuture {
    public Object result;
    public boolean done;
    public final java.util.ArrayList<Runnable> listeners = new java.util.ArrayList<>();

    /**
     * Sets the result once; the listeners then run.
     */
    public void complete(Object value) {
        java.util.ArrayList<Runnable> waiting;
        // The listeners are copied and cleared under the lock but run after it is released, so no
        // listener runs while this lock is held.
        synchronized (this) {
            // A second complete is ignored, so the first value wins.
            if (done) {
                return;
            }
            result = value;
            done = true;
            waiting = new java.util.ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
    }

    /**
     * Runs listener on executor once the result is there (at once when it is).
     */
    public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
        Runnable task = () -> executor.execute(listener);
        // The done check and the add happen as one step under the lock, so a listener racing with
        // complete is neither lost nor run twice. Once the future is done, the listener is handed
        // to executor at once, from the caller's thread.
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }
}
