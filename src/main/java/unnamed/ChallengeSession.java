/*
 * Acts as a dialog-dismiss callback for the kind-20 use, and as a session for the kind-24 use.
 * ChallengeSyncThread reads challengeHolder once its words are ready. onDialogDismissed needs the
 * coordinator constructor, because it casts coordinator to DialogCoordinator.
 */
package unnamed;

import com.norvotix.activities.MainActivity;

/**
 * Kind 24: a find-pairs session of an activity; its holder keeps the callback told the words to
 * practise (ChallengeSyncThread). Kind 20: the hints purchase message of the dialog coordinator
 * closed: a flowers purchase waiting to be told is shown next.
 */
public final class ChallengeSession implements DialogDismissCallback {
    public final Object coordinator;
    public final MainActivity activity;
    public final byte kind;
    /**
     * Read on the main thread when ChallengeSyncThread posts its result. If it is null at that
     * point, the result goes nowhere.
     */
    public Object challengeHolder;

    public ChallengeSession(MainActivity activity, byte kind) {
        // Leaves coordinator null, so onDialogDismissed must not be reached for an instance built
        // this way.
        this(null, activity, kind);
    }

    public ChallengeSession(Object coordinator, MainActivity activity, byte kind) {
        this.coordinator = coordinator;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDialogDismissed() {
        DialogCoordinator dialogs = (DialogCoordinator) coordinator;
        // Both dialog references are cleared first, so the coordinator no longer holds the closed
        // dialog when the next dialog is chosen.
        dialogs.currentDialog = null;
        dialogs.purchaseResultDialog = null;
        dialogs.showFlowersPurchaseDialog(activity);
    }
}
