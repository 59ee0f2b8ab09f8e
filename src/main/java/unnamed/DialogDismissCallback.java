/*
 * A single callback for when a dialog has been dismissed.
 */
package unnamed;

/**
 * Told when a dialog has been dismissed.
 */
public interface DialogDismissCallback {
    void onDialogDismissed();
}
