/*
 * A settings detail page that keeps a callback for its changes.
 */
package unnamed;

/**
 * A page with a setting's details, opened beside the list; callback is told its changes.
 */
public class DetailSettingsFragment extends BaseFragment {
    public Object callback;
}
