/*
 * Callback with one method taking the switch's new boolean state.
 */
package unnamed;

/**
 * Told that something was switched, with its new state.
 */
public interface ToggleListener {
    void onToggled(boolean on);
}
