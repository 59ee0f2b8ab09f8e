/*
 * A single-method callback carrying the new state as a boolean, true meaning shown.
 */
package unnamed;

/**
 * Told when what it watches is shown or hidden.
 */
public interface VisibilityCallback {
    void onVisibilityChanged(boolean visible);
}
