/*
 * Formats the time, the thread name and the stack trace into one string, appends it to the
 * controller's reports list, and returns null.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;

/**
 * Records an uncaught exception as a crash report of its controller.
 */
public class UncaughtExceptionTask implements Callable<Void> {
    public final CrashController controller;
    public final long timeMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsProvider settings;

    public UncaughtExceptionTask(CrashController controller, long timeMillis, Throwable throwable, Thread thread, SettingsProvider settings) {
        this.controller = controller;
        this.timeMillis = timeMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // The result is "<millis> <thread name>", a newline, then the trace, for example "12345
        // main" and the trace. Android's getStackTraceString gives "" for a null throwable.
        String report = timeMillis + " " + thread.getName() + "\n" + Log.getStackTraceString(throwable);
        // The list is locked on itself, so adds from several threads do not overlap; readers must
        // take the same lock.
        synchronized (controller.reports) {
            controller.reports.add(report);
        }
        return null;
    }
}
