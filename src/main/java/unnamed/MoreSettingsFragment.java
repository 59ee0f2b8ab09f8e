package unnamed;

/**
 * The page of more settings that opens beside the settings list.
 */
public class MoreSettingsFragment extends BaseFragment {
}
