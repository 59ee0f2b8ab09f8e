package unnamed;

import java.util.ArrayList;

/**
 * Crash reporting: the crashes recorded, written on its background worker.
 */
public class CrashController {
    public final BackgroundWorker backgroundWorker = new BackgroundWorker();
    public final ArrayList<String> reports = new ArrayList<>();
    // When crash reporting started; log lines are timed from here.
    public final long startTime = System.currentTimeMillis();
}
