/*
 * Adds up foreground time between successive record calls. It also owns a timeout built around the
 * callback that ends the session.
 */
package unnamed;

/**
 * Times the app's session: the engagement recorded up to the last record (elapsed realtime ms), and
 * the timeout that ends the session once the app stays in the background.
 */
public class SessionTimer {
    public long lastRecordMillis;
    public long engagementMillis;
    public boolean inForeground;
    public final ScheduledTimeout timeout;

    public SessionTimer(Runnable endSession) {
        this.timeout = new ScheduledTimeout(endSession);
    }

    /**
     * Records the engagement up to elapsed; foreground says whether the app is in front from now
     * on, restart whether a new timing starts.
     */
    public void record(long elapsed, boolean foreground, boolean restart) {
        // Time counts only if the app was in front since the last record, an earlier record exists
        // and the clock moved forward; for example, last 1000 and elapsed 4000 add 3000.
        if (inForeground && lastRecordMillis > 0 && elapsed > lastRecordMillis) {
            engagementMillis += elapsed - lastRecordMillis;
        }
        // A restart sets the total to zero after that addition, so the interval just counted is
        // discarded as well.
        if (restart) {
            engagementMillis = 0;
        }
        lastRecordMillis = elapsed;
        inForeground = foreground;
    }
}
