/*
 * Callback given an event by its numeric code.
 */
package unnamed;

/**
 * A screen told of an event by its code (TaskRunner2 kind 2 posts event 31).
 */
public interface EventScreen {
    void onEvent(int event);
}
