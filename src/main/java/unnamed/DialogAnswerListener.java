/*
 * Splits a yes/no answer into two separate calls.
 */
package unnamed;

/**
 * A confirm dialog's listener that answers in two steps: yes releases what the dialog held
 * (disableAndNotify), no cancels.
 */
public interface DialogAnswerListener extends ConfirmListener {
    void disableAndNotify();

    void onCancel();

    @Override
    default void onConfirmed(boolean confirmed) {
        // Exactly one of the two methods runs for each answer.
        if (confirmed) {
            disableAndNotify();
        } else {
            onCancel();
        }
    }
}
