package unnamed;

/**
 * A settings screen with a counter.
 */
public class CounterView extends BaseFragment {
}
