/*
 * The header is shown unless showHeader is set to false; callbacks starts out null.
 */
package unnamed;

/**
 * A content screen shown inside another: whether it shows its header, and its callbacks (the
 * refresh action's among them).
 */
public class ScreenConfig extends BaseFragment {
    public boolean showHeader = true;
    public CallbackHolder callbacks;
}
