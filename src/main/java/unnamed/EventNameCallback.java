/*
 * Callback given a single event's name.
 */
package unnamed;

/**
 * Told an event by its name.
 */
public interface EventNameCallback {
    void onEvent(String name);
}
