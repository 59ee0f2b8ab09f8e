/*
 * Another name for EventBus.getDefault, so it shares the single wrapper and its bus.
 */
package unnamed;

/**
 * The app's default event bus, under the name the challenge and the store post to.
 */
public final class EventHub {
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
