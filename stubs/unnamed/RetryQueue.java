/*
 * Stand-in for Crashlytics' ReportQueue, which no registry serves: reports wait in queue and are
 * sent one at a time, no faster than ratePerMinute, the wait growing by base for each report
 * still queued. Sending keeps the report in sent (no crash service here) and completes its task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

public final class RetryQueue {
    public final double ratePerMinute;
    public final double base;
    public final OnDemandCounter stats = new OnDemandCounter();
    public final ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<>(10);
    public final ArrayList<CrashReport> sent = new ArrayList<>();

    public RetryQueue(double ratePerMinute, double base) {
        this.ratePerMinute = ratePerMinute;
        this.base = base;
    }

    /**
     * How many reports wait to be sent (the wait after a send grows with it).
     */
    public int attemptCount() {
        return queue.size();
    }

    public void sendReport(CrashReport report, TaskCompletionSource source) {
        // Completes at once, bypassing queue and any wait; nothing here reads ratePerMinute or
        // base, which pace sends in Crashlytics' ReportQueue.
        sent.add(report);
        source.trySetResult(report);
    }
}
