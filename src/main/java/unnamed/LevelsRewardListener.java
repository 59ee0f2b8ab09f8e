/*
 * On dismissal, clears the coordinator's current and levels dialog references. If the levels
 * dialog was claimed, it then adds the dialog's alphabet, word and phrase level counts through
 * DatabaseManager for the user's native and learned languages.
 */
package unnamed;

/**
 * Listens to the levels reward dialog for its coordinator, which forgets its dialogs when the
 * reward popup closes.
 */
public class LevelsRewardListener implements DialogDismissCallback {
    public final DialogCoordinator coordinator;

    public LevelsRewardListener(DialogCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    /**
     * The levels unlock dialog closed: claimed, its new levels come to the device
     * (DatabaseManager), so it is not offered for them again; either way the coordinator may show
     * its next dialog.
     */
    @Override
    public void onDialogDismissed() {
        LevelsUnlockDialog dialog = coordinator.levelsDialog;
        // The references are cleared before anything else, so even a missing or unclaimed dialog
        // leaves the coordinator free for its next dialog.
        coordinator.currentDialog = null;
        coordinator.levelsDialog = null;
        if (dialog == null || !dialog.claimed) {
            return;
        }
        android.content.Context context = dialog.context;
        DatabaseManager levels = DatabaseManager.getInstance(context);
        int nativeLanguageId = PrefsUtils.getNativeLanguageCode(context);
        int languageId = AppUtils.getLanguageId(context);
        // Types 1, 2 and 3 receive the dialog's alphabet, word and phrase counts in turn.
        levels.addLevels(1, nativeLanguageId, languageId, dialog.alphabetLevels);
        levels.addLevels(2, nativeLanguageId, languageId, dialog.wordLevels);
        levels.addLevels(3, nativeLanguageId, languageId, dialog.phraseLevels);
    }
}
