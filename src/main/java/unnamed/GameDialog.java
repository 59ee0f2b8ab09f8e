package unnamed;

/**
 * A dialog a game shows over its screen.
 */
public class GameDialog {
}
