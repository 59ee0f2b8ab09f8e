/*
 * Holds crash-reporting state: a background worker, in-memory report strings, the start time and a
 * report scheduler, each created with the controller.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Crash reporting: the crashes recorded, written on its background worker.
 */
public class CrashController {
    public final BackgroundWorker backgroundWorker = new BackgroundWorker();
    /**
     * Reports are plain strings kept only in memory, in the order they were added.
     */
    public final ArrayList<String> reports = new ArrayList<>();
    // When crash reporting started; log lines are timed from here.
    public final long startTime = System.currentTimeMillis();
    // Sends the crash reports (a stand-in: no crash service is had).
    public final ReportScheduler scheduler = new ReportScheduler();

    /**
     * Logs the recorded crashes as app-exception events of the analytics, which no registry
     * serves: done at once.
     */
    public com.google.android.gms.tasks.Task<Void> pending() {
        // Tasks.forResult gives a task that has already succeeded with a null value, so callbacks
        // added to it run without waiting.
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
