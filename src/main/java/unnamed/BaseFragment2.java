package unnamed;

/**
 * A screen shown inside a game session or after it.
 */
public class BaseFragment2 extends BaseFragment {
}
