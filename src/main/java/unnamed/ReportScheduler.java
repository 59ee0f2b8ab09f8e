/*
 * executor is unused; the returned Task is whatever queue.submit gives for a task that does
 * nothing and returns null.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Stands in for crash reporting's report sender, which no registry serves: no crash service is
 * had here, so the reports stay with their controller; a send completes once the work queued
 * before it on the worker is done.
 */
public class ReportScheduler {
    public Task<Void> schedule(Object executor, WorkQueue queue) {
        return queue.submit(() -> null);
    }
}
