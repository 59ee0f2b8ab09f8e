/*
 * One shared counter table keyed by logger name and level name, such as app/INFO. record is
 * synchronized, so concurrent calls never lose a count.
 */
package unnamed;

import java.util.HashMap;
import java.util.logging.Level;

/**
 * Counts the log statements made, by logger and level, and how many of them were logged.
 */
public final class LogSiteRecorder {
    public static final LogSiteRecorder INSTANCE = new LogSiteRecorder();

    public final HashMap<String, int[]> counts = new HashMap<>();

    public synchronized void record(String loggerName, Level level, boolean loggable) {
        int[] count = counts.get(loggerName + "/" + level.getName());
        if (count == null) {
            count = new int[2];
            counts.put(loggerName + "/" + level.getName(), count);
        }
        // Slot 0 counts every statement, slot 1 only the loggable ones.
        count[0]++;
        if (loggable) {
            count[1]++;
        }
    }
}
