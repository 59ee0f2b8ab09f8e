/*
 * Callback for changes to the enabled state and for a start signal.
 */
package unnamed;

public interface StateListener {
    void onEnabledChanged(boolean enabled);

    void onStart();
}
