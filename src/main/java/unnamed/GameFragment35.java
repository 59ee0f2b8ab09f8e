package unnamed;

/**
 * Post-game screen 35: the invite to bring friends (EndGameInviteFragment).
 */
public class GameFragment35 extends EndGameInviteFragment {
}
