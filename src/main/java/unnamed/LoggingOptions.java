/*
 * Declares the boolean option do_not_log_to_logcat, with false as its default.
 */
package unnamed;

public abstract class LoggingOptions {
    public static final BooleanOption DO_NOT_LOG_TO_LOGCAT =
            new BooleanOption("do_not_log_to_logcat", Boolean.class, false, false);
}
