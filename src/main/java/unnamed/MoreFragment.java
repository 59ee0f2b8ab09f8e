package unnamed;

/**
 * The More tab of the main screen: MoreMenuFragment's list under the name the tab switch uses.
 */
public class MoreFragment extends MoreMenuFragment {
}
