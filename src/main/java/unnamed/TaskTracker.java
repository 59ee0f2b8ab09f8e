/*
 * Adds a task to the map, the queue and the global tracker under one lock. A repeated task has its
 * value replaced but is queued twice, and the queue rejects a null task.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The tasks handed out and not yet finished: pending by task, queue in order.
 */
public class TaskTracker {
    public Object lockHolder = new LockHolder();
    public Object pending = new HashMap();
    public Object queue = new ConcurrentLinkedQueue();

    public void add(Object task, Object value) {
        synchronized (((LockHolder) lockHolder).lock) {
            ((HashMap) pending).put(task, value);
            ((ConcurrentLinkedQueue) queue).add(task);
            GlobalState.tracker.track(task);
        }
    }
}
