/*
 * A callback for teardown of a screen's view.
 */
package unnamed;

/**
 * Told when a screen's view goes.
 */
public interface ViewDestroyListener {
    void onDestroyView();
}
