package unnamed;

/**
 * A listening game: its replay button plays the round's sound again (ActionDispatcher2 kind 4).
 */
public class ListenGameFragment extends GameFragment {
    // The round's sound: its sound id (Integer) or its file's path (String).
    public Object audioItem;
}
