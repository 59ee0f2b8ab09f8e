/*
 * Close callback whose flag tells whether the user dismissed the popup.
 */
package unnamed;

/**
 * Told that a popup closed (byUser when the user closed it).
 */
public interface PopupCloseListener {
    void onClosed(boolean byUser);
}
