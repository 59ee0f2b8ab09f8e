/*
 * A single-method callback for a screen that redraws its content on request.
 */
package unnamed;

/**
 * A screen that shows its content again (TaskRunner2 kind 0).
 */
public interface ScreenRefresher {
    void refresh();
}
