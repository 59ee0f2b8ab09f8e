/*
 * Queues runnables from any thread and runs them in arrival order on whichever thread calls
 * dispatch.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds the work handed in while it may not run yet; dispatch runs what waits, oldest first.
 */
public class PendingDispatcher {
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public void add(Runnable work) {
        synchronized (pending) {
            pending.add(work);
        }
    }

    public void dispatch() {
        ArrayList<Runnable> waiting;
        synchronized (pending) {
            // Copying and clearing under the lock lets the work run unlocked. Work added while it
            // runs waits for the next dispatch.
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable work : waiting) {
            work.run();
        }
    }
}
