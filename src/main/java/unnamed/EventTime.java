/*
 * Takes the time from elapsedRealtime at construction, which keeps counting in deep sleep and is
 * not changed by clock adjustments.
 */
package unnamed;

import android.os.SystemClock;

/**
 * When an event of the media player happened, and the media period it refers to.
 */
public final class EventTime {
    public final long realtimeMs;
    public final Observer3 period;

    public EventTime(Observer3 period) {
        this.realtimeMs = SystemClock.elapsedRealtime();
        this.period = period;
    }
}
