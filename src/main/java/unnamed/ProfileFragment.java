package unnamed;

/**
 * The profile screen, a screen of pages.
 */
public class ProfileFragment extends HostFragment {
}
