/*
 * Records each player event's EventTime in a bounded history, then hands the event to every
 * listener through the caller's DeferredEvent. The history is guarded by its own lock. The
 * listeners live in a copy-on-write list, so they can be added or removed while a dispatch loop
 * runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects the media player's events for its analytics listeners, each with its time; the last
 * events are kept (at most 100).
 */
public class AnalyticsHub {
    public final MediaQueueTracker queueTracker = new MediaQueueTracker();
    public final CopyOnWriteArrayList<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    public final ArrayList<EventTime> events = new ArrayList<>();

    public EventTime eventTimeFor(Observer3 period) {
        return new EventTime(period);
    }

    public void sendEvent(EventTime eventTime, int event, DeferredEvent deferred) {
        synchronized (events) {
            events.add(eventTime);
            // Removing index 0 keeps the 100 newest entries: the 101st add evicts the oldest one.
            if (events.size() > 100) {
                events.remove(0);
            }
        }
        // Listeners are called after the lock is released, so a slow listener never holds up
        // recording.
        for (PlayerEventListener listener : listeners) {
            deferred.invoke(listener, event);
        }
    }
}
