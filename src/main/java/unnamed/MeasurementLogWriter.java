/*
 * Writer bound to one level. Every overload funnels into write, which checks whether the tag is
 * loggable, joins the message with its non-null values, and prints one line.
 */
package unnamed;

import android.util.Log;

/**
 * Writes the measurement log's lines of one level (android.util.Log levels), a message with the
 * values it names.
 */
public class MeasurementLogWriter {
    public final MeasurementLog log;
    public final int level;

    public MeasurementLogWriter(MeasurementLog log, int level) {
        this.log = log;
        this.level = level;
    }

    public void log(String message) {
        write(message, null, null, null);
    }

    public void log(Object value, String message) {
        write(message, value, null, null);
    }

    public void log(Object first, Object second, String message) {
        write(message, first, second, null);
    }

    /**
     * Unlike log(Object, String), this overload takes the message first.
     */
    public void log(String message, Object first, Object second, Object third) {
        write(message, first, second, third);
    }

    public void logWithValue(int value, String message) {
        write(message, value, null, null);
    }

    private void write(String message, Object first, Object second, Object third) {
        // Android treats INFO and above as loggable by default, so verbose and debug lines are
        // dropped unless the tag's level is lowered.
        if (!Log.isLoggable(log.tag(), level)) {
            return;
        }
        StringBuilder line = new StringBuilder(message);
        String separator = ": ";
        // Example: message "Done" with values 3, null, "x" gives "Done: 3, x"; a Throwable is
        // written as its full stack trace.
        for (Object value : new Object[]{first, second, third}) {
            if (value != null) {
                line.append(separator).append(value instanceof Throwable ? Log.getStackTraceString((Throwable) value) : value);
                separator = ", ";
            }
        }
        Log.println(level, log.tag(), line.toString());
    }
}
