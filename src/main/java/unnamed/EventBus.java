/*
 * Wraps greenrobot's default bus in one lazily made shared instance. getDefault, current and
 * getInstance all return that instance, and post, send and f all end in the same bus.post.
 */
package unnamed;

/**
 * The app's handle on the default event bus (greenrobot's): the events it posts reach every
 * subscriber of that bus, whichever name the poster uses.
 */
public final class EventBus {
    public static EventBus instance;

    public final org.greenrobot.eventbus.EventBus bus;

    public EventBus(org.greenrobot.eventbus.EventBus bus) {
        this.bus = bus;
    }

    public static synchronized EventBus getDefault() {
        // Synchronized so that two threads calling first at once still share one wrapper; later
        // calls return it unchanged.
        if (instance == null) {
            instance = new EventBus(org.greenrobot.eventbus.EventBus.getDefault());
        }
        return instance;
    }

    /** Posts event to the subscribers of its type. */
    public void f(Object event) {
        bus.post(event);
    }

    public void post(Object event) {
        f(event);
    }

    /**
     * Asks the wrapped bus, so it sees registrations made through any handle on the default bus.
     */
    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    /**
     * The bus in use now (the default one).
     */
    public static EventBus current() {
        return getDefault();
    }

    public static EventBus getInstance() {
        return getDefault();
    }

    public void send(Object event) {
        f(event);
    }
}
