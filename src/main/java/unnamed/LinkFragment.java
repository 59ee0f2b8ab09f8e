package unnamed;

/**
 * A screen that opens a link of the app.
 */
public class LinkFragment extends BaseFragment {
}
