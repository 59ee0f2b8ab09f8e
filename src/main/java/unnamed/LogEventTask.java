/*
 * A Callable that, when run, adds the stored elapsed time and event to the shared CrashLog. Its
 * result is always null, the only value a Void can have.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Writes a breadcrumb into the crash log, timed from the controller's start, on its worker.
 */
public final class LogEventTask implements Callable<Void> {
    public final CrashController controller;
    public final long elapsed;
    public final String event;

    public LogEventTask(CrashController controller, long elapsed, String event) {
        this.controller = controller;
        this.elapsed = elapsed;
        this.event = event;
    }

    @Override
    public Void call() {
        CrashLog.getInstance().add(elapsed, event);
        return null;
    }
}
