package unnamed;

/**
 * A screen closed by its exit button.
 */
public class ExitFragment extends BaseFragment {
}
