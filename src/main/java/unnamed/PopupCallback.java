/*
 * Single-method callback invoked with no arguments after a popup closed.
 */
package unnamed;

/**
 * Told when a popup closed.
 */
public interface PopupCallback {
    void onClosed();
}
