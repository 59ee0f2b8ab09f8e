/*
 * Builds an EventMessage from the id, with or without a detail, and hands it to the given bus; the
 * class cannot be instantiated.
 */
package unnamed;

/**
 * Posts app events (EventMessage) on the app's bus.
 */
public final class EventPoster {
    private EventPoster() {
    }

    public static void post(int id, ScreenEventBus bus) {
        bus.f(new EventMessage(id));
    }

    /**
     * Event id about detail (2 with 101: the tutorial was shown).
     */
    public static void postWithExtra(int id, int detail, ScreenEventBus bus) {
        bus.f(new EventMessage(id, detail));
    }
}
