/*
 * callback is an untyped Object, so users must cast it.
 */
package unnamed;

/**
 * A page of settings opened beside the list; callback is told its changes.
 */
public class SubSettingsFragment extends BaseFragment {
    public Object callback;
}
