/*
 * Callback for one change event at a time.
 */
package unnamed;

/**
 * Handles change events.
 */
public interface EventHandler {
    void onEvent(ChangeEvent event);
}
