/*
 * Holds no state; every instance forwards to the same shared bus.
 */
package unnamed;

/**
 * Where change events go.
 */
public class EventTarget {
    /**
     * A change event reached it: it goes on to the app's bus, to the screens that show the change.
     */
    public void onChange(ChangeEvent event) {
        EventBus.getDefault().post(event);
    }
}
