package unnamed;

/**
 * The placement's screen for beginners, opened from the splash ("splash" in its arguments).
 */
public class PlacementBeginnerFragment extends BaseFragment {
}
