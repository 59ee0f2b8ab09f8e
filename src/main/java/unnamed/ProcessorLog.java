/*
 * Writes the fixed message "Processing failed" through Log.println at a priority and tag the
 * caller chooses.
 */
package unnamed;

import android.util.Log;

/**
 * The camera processing steps' log: a failed step at the given priority under its tag.
 */
public final class ProcessorLog {
    public static void log(int priority, String tag) {
        Log.println(priority, tag, "Processing failed");
    }
}
