/*
 * Collects delivered events in arrival order; deliver is synchronized, so several threads can add
 * events at once.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A subscription to a registry: the events that reached it.
 */
public class Subscription {
    public final Registry registry;
    public final ArrayList<Object> events = new ArrayList<>();

    public Subscription(Registry registry) {
        this.registry = registry;
    }

    public synchronized void deliver(Object event) {
        events.add(event);
    }
}
