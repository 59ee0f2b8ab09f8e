/*
 * Maps the single yes/no answer of a ConfirmListener onto two separate calls: true reaches
 * onContinue, false reaches onCancel.
 */
package unnamed;

/**
 * The answer to a prompt that may stop something: cancel it, or go on (as a ConfirmListener,
 * confirming goes on).
 */
public interface CancelCallback extends ConfirmListener {
    void onCancel();

    void onContinue();

    @Override
    default void onConfirmed(boolean confirmed) {
        if (confirmed) {
            onContinue();
        } else {
            onCancel();
        }
    }
}
