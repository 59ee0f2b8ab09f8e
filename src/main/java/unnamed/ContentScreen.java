package unnamed;

/**
 * A screen of content that a dialog (its review question) is shown over.
 */
public class ContentScreen extends BaseFragment {
}
