/*
 * Lazily created singleton whose post forwards every event to the default EventBus.
 */
package unnamed;

/**
 * The app's event bus under another name: the default bus (EventBus), whose subscribers get what
 * is posted here.
 */
public final class AppEventBus {
    public static AppEventBus instance;

    /**
     * synchronized, so two threads calling this first at the same time still get a single
     * instance.
     */
    public static synchronized AppEventBus getDefault() {
        if (instance == null) {
            instance = new AppEventBus();
        }
        return instance;
    }

    public static AppEventBus getInstance() {
        return getDefault();
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
