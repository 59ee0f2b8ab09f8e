/*
 * Callback contract shared by ConfirmDialog's answer, ConfirmCallback and ConfirmButtonsListener.
 */
package unnamed;

/**
 * Told which button of a ConfirmDialog was pressed: true for the confirming one.
 */
public interface ConfirmListener {
    void onConfirmed(boolean confirmed);
}
