/*
 * Splits a ConfirmListener's single yes-or-no answer into two callbacks.
 */
package unnamed;

/**
 * A ConfirmListener that answers each button of the dialog on its own: the confirming one with
 * onPositive, the other with onNegative.
 */
public interface ConfirmButtonsListener extends ConfirmListener {
    void onPositive();

    void onNegative();

    @Override
    default void onConfirmed(boolean confirmed) {
        // true goes to onPositive and false to onNegative, so implementers override only those
        // two.
        if (confirmed) {
            onPositive();
        } else {
            onNegative();
        }
    }
}
