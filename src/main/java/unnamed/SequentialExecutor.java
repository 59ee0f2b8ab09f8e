/*
 * Runs tasks in order on another executor by queueing them and keeping at most one worker pending
 * or running. execute adds each task under the queue's lock and submits a new worker only when the
 * state is idle. Every state change happens under that same lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Runs the tasks handed to it one at a time, in order, on threads of executor: one worker
 * (TaskRunner 20) drains the queue. state: 1 idle, 2 a worker is being queued, 3 queued, 4
 * running; runCount counts the workers that ran.
 */
public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());

    public final Executor executor;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long runCount;

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            // A worker that is already pending or running will reach this task, so nothing more is
            // submitted; for example, a second call while the state is 2 only enqueues.
            if (state == 4 || state == 3 || state == 2) {
                return;
            }
            state = 2;
        }
        // The worker is submitted outside the lock, so the other executor never runs while this
        // lock is held.
        TaskRunner worker = new TaskRunner(this);
        try {
            executor.execute(worker);
        } catch (RuntimeException | Error e) {
            // If submission fails, the state goes back to idle and the task is removed before
            // rethrowing. The caller then sees the failure, and the queue keeps no task that has
            // no worker.
            synchronized (queue) {
                state = 1;
                queue.remove(task);
            }
            throw e;
        }
        synchronized (queue) {
            // The state moves to queued only if it is still 2; any other value was set after the
            // submission and is kept.
            if (state == 2) {
                state = 3;
            }
        }
    }
}
