/*
 * Callback an offer step uses once the user has chosen.
 */
package unnamed;

/**
 * Answers the choice made on an offer step: moves on to the step it leads to, or logs that the
 * user kept premium.
 */
public interface ChoiceUpdater {
    void updateChoice();

    void logKeptPremium();
}
