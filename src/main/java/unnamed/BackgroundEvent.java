/*
 * Immutable record of one move to the background: the tracker that saw it, and the same moment
 * read on two clocks, wall time and elapsed realtime.
 */
package unnamed;

/**
 * The app went to the background: when (wall clock) and at which elapsed realtime.
 */
public final class BackgroundEvent {
    public final LifecycleTracker tracker;
    public final long timestamp;
    public final long elapsedRealtime;

    public BackgroundEvent(LifecycleTracker tracker, long timestamp, long elapsedRealtime) {
        this.tracker = tracker;
        this.timestamp = timestamp;
        this.elapsedRealtime = elapsedRealtime;
    }
}
