package unnamed;

/**
 * A screen whose button opens the activity's popup (popup_menu_container).
 */
public class PopupHostFragment extends BaseFragment {
}
