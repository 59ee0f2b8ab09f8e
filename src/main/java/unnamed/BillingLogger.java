/*
 * Records each billing event as an {event, operationType, response} array in call order, and
 * mirrors it to the debug log with the response code.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

/**
 * Logs the billing client's events: event id, the operation and its response. The events are kept
 * in order.
 */
public class BillingLogger {
    public final ArrayList<Object[]> events = new ArrayList<>();

    public void logEvent(int event, byte operationType, BillingResponse response) {
        // Locks on the list so appends from several threads don't interleave.
        synchronized (events) {
            events.add(new Object[]{event, operationType, response});
        }
        Log.d("BillingLogger", "event " + event + " operation " + operationType + " code " + response.responseCode);
    }
}
