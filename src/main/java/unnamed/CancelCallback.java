package unnamed;

/**
 * The answer to a prompt that may stop something: cancel it, or go on.
 */
public interface CancelCallback {
    void onCancel();

    void onContinue();
}
