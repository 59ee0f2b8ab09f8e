package unnamed;

/**
 * The voice search screen; without the search app it offers to install it.
 */
public class VoiceSearchFragment extends BaseFragment {
}
