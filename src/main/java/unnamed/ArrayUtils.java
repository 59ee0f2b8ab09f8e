/*
 * Writes to the Android log under the fixed tag "ChannelLogger", mapping a numeric level to a log
 * priority.
 */
package unnamed;

/**
 * The logger that ejection states report to.
 */
public abstract class ArrayUtils {
    /**
     * Logs template (MessageFormat) filled with args; level 1 debug, 2 info, 3 warning, 4 error.
     */
    public void log(int level, String template, Object... args) {
        // The template goes through MessageFormat only when args are given, so with no args braces
        // and quotes print as written; for example log(2, "{0} items", 3) logs "3 items".
        String message = args.length == 0 ? template : java.text.MessageFormat.format(template, args);
        // Levels at or below 1 log as debug and any level above 3 logs as error, so out-of-range
        // levels are clamped and never rejected.
        int priority = level <= 1 ? android.util.Log.DEBUG : level == 2 ? android.util.Log.INFO : level == 3 ? android.util.Log.WARN : android.util.Log.ERROR;
        android.util.Log.println(priority, "ChannelLogger", message);
    }
}
