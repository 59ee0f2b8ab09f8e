/*
 * Records measurement event names in arrival order. Writers lock the list itself, so a reader
 * should hold the same lock while reading it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Logs the app's measurement events (kept in order).
 */
public class EventLogger extends MeasurementComponent {
    public final ArrayList<String> events = new ArrayList<>();

    public EventLogger(Object runtime) {
        super(runtime);
    }

    public void handleEvent(String name) {
        synchronized (events) {
            events.add(name);
        }
    }
}
