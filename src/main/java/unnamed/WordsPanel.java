package unnamed;

/**
 * The panel of a lesson's words: its height once laid out, and whether the lesson is over.
 */
public class WordsPanel extends BaseFragment {
    public int contentHeight;
    public boolean finished;
}
