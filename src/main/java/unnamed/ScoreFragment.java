/*
 * Holds plain state fields only; hasBonus stays false until something sets it.
 */
package unnamed;

/**
 * A game screen of a session: the app (gameId) and the word whose sound it plays (currentSound).
 */
public class ScoreFragment extends BaseFragment {
    public int gameId;
    public SoundWordId currentSound;

    // The score screen replays the sound only when the round earned a bonus.
    public boolean hasBonus;
}
