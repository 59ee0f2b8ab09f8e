/*
 * One method: show a dialog with a message, cancelable or not.
 */
package unnamed;

/**
 * Asked to show a loading dialog with a message.
 */
public interface LoadingDialogCallback {
    void showDialog(String message, boolean cancelable);
}
