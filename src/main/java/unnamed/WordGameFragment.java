package unnamed;

/**
 * A word game whose replay button plays the current word again (ActionHandler kind 2).
 */
public class WordGameFragment extends GameFragment {
}
