/*
 * Writes each message as a warning under the tag fixed at construction, so each instance logs
 * under its own tag.
 */
package unnamed;

import android.util.Log;

/**
 * Logs what the billing connection reports (its setup errors, its disconnection).
 */
public class BillingResultLogger {
    public final String tag;

    public BillingResultLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.w(tag, message);
    }
}
