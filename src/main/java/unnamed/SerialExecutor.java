/*
 * Runs submitted tasks one after another. execute enqueues a task and wakes any parked runner.
 * drainQueue waits until at least one task is present, then runs tasks until the queue is empty.
 * shutdown installs a sentinel and runs the remaining tasks on the caller's thread. The volatile
 * runner field holds the parked thread, the sentinel, or null.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerialExecutor extends ConcurrentLinkedQueue<Runnable> implements Executor {
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());
    public static final Object sentinel = new Object();
    public volatile Object runner;

    public final void drainQueue() {
        try {
            if (!Thread.interrupted()) {
                Runnable runnable = (Runnable)this.poll();
                if (runnable == null) {
                    // The current thread is published before parking so execute can unpark it; the
                    // loop polls again after each wake, because park can return without a task.
                    this.runner = Thread.currentThread();

                    try {
                        while (true) {
                            runnable = (Runnable)this.poll();
                            if (runnable != null) {
                                break;
                            }

                            LockSupport.park(this);
                            if (Thread.interrupted()) {
                                throw new InterruptedException();
                            }
                        }
                    } finally {
                        // Cleared in finally, so an interrupted or finished wait leaves no stale
                        // thread for execute to unpark.
                        this.runner = null;
                    }
                }

                do {
                    try {
                        runnable.run();
                    } catch (Throwable e) {
                        logger.log(Level.WARNING, "Runnable threw exception", e);
                    }

                    runnable = (Runnable)this.poll();
                } while(runnable != null);

                return;
            } else {
                throw new InterruptedException();
            }
        } catch (Throwable thrown) {
            // Any throwable, including InterruptedException from the wait, leaves unchecked
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        add(runnable);
        Object obj = this.runner;
        // After shutdown, a task still in the queue is removed, and it is rejected with an
        // exception only when strictRejection is set; a task that shutdown already polled runs
        // there.
        if (obj == sentinel) {
            if (remove(runnable) && ExecutorFlags.strictRejection) {
                throw new RejectedExecutionException();
            }
        } else {
            // runner may be null here, and LockSupport.unpark ignores null.
            LockSupport.unpark((Thread)obj);
        }

    }

    public final void shutdown() {
        // Setting the sentinel first makes later execute calls withdraw their tasks instead of
        // leaving them for a runner.
        runner = sentinel;

        while (true) {
            Runnable runnable = (Runnable)poll();
            if (runnable == null) {
                return;
            }

            try {
                runnable.run();
            } catch (Throwable e) {
                logger.log(Level.WARNING, "Runnable threw exception", e);
            }
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
