/*
 * A holder that cannot be instantiated, whose one method returns the default EventBus.
 */
package unnamed;

/**
 * The app's events, on its event bus.
 */
public final class AppEvents {
    private AppEvents() {
    }

    public static EventBus instance() {
        return EventBus.getDefault();
    }
}
