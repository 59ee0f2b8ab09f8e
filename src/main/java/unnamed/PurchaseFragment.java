package unnamed;

/**
 * A game screen of a session: the app (gameId) and the word whose sound it plays (currentSound).
 */
public class PurchaseFragment extends BaseFragment {
    public int gameId;
    public SoundWordId currentSound;
}
