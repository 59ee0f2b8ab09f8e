/*
 * Writes debug-level log lines under one fixed tag, one logger per part.
 */
package unnamed;

import android.util.Log;

/**
 * Logs the messages of one part under its tag.
 */
public class MessageLogger {
    public final String tag;

    public MessageLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
