/*
 * Holds one game screen's state: the game and sound word it plays, and the flags of a purchase
 * started there; a finished purchase closes the screen through AppUtils.
 */
package unnamed;

/**
 * A game screen of a session: the app (gameId) and the word whose sound it plays (currentSound).
 */
public class PurchaseFragment extends BaseFragment {
    public int gameId;
    public SoundWordId currentSound;

    // A purchase started on the screen: pending while it runs, success once it went through.
    public boolean pending;
    public boolean success;

    /**
     * The purchase went through: the screen closes.
     */
    public void onPurchaseFinished() {
        AppUtils.closeFragment(getActivity(), this);
    }
}
