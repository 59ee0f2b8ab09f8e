package unnamed;

/**
 * A screen of the app's content (a list of rules); asks for a review of the app from its menu.
 */
public class ContentFragment extends HostFragment {
    // the list of rules shown (DispatchRunnable2 kind 20 fills it page by page)
    public RulesListAdapter adapter;
    // asks for the next page once the list's last row shows (PagingScrollListener)
    public Runnable pageLoader;
}
