/*
 * One method: schedule a task and get back a handle that can dispose of it.
 */
package unnamed;

/**
 * Runs work on its thread or threads; the handle of scheduled work stops it if it has not run.
 */
public interface TaskScheduler {
    DisposeHandle schedule(Runnable task);
}
