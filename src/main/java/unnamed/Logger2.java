/*
 * A lazily made shared instance whose methods all write to android.util.Log. The message methods
 * go through log at debug level, and the throwable methods go through recordException at error
 * level with the stack trace.
 */
package unnamed;

import android.util.Log;

/**
 * The app's logger: debug lines under a tag, and exceptions recorded for the crash report (here
 * written to the log, as no crash reporting service runs).
 */
public class Logger2 {
    public static Logger2 instance;

    /**
     * synchronized makes sure concurrent first calls create only one instance.
     */
    public static synchronized Logger2 getInstance() {
        if (instance == null) {
            instance = new Logger2();
        }
        return instance;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    public void logTagged(String tag, String message) {
        log(tag, message);
    }

    public void logValue(int value, String tag) {
        // The value is written as decimal text, so 42 becomes "42".
        log(tag, String.valueOf(value));
    }

    public void recordException(Throwable throwable) {
        Log.e("Logger", "recorded exception", throwable);
    }

    public void report(Throwable throwable) {
        recordException(throwable);
    }

    public void logError(Throwable throwable) {
        recordException(throwable);
    }

    /**
     * An error message under tag, as the startup code writes it.
     */
    public void e(String tag, String message) {
        log(tag, message);
    }
}
