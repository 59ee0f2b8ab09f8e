/*
 * Callback with one no-argument method, onIdle, for a message's button press.
 */
package unnamed;

/**
 * The button of a one-button message was pressed (AlertDialogBuilder.showWithButton).
 */
public interface PopupListener {
    void onIdle();
}
