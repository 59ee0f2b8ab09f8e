/*
 * Declares two no-argument callbacks, onContinue and onDismiss, one for each outcome of the
 * dialog.
 */
package unnamed;

/**
 * Told the answer to an onboarding step's dialog: go on, or it was dismissed.
 */
public interface StepDialogListener {
    void onContinue();

    void onDismiss();
}
