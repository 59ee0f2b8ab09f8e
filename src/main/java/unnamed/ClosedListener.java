/*
 * Single-method callback invoked once something has closed.
 */
package unnamed;

/**
 * Told that something closed.
 */
public interface ClosedListener {
    void onClosed();
}
