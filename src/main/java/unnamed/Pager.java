package unnamed;

/**
 * A screen of pages.
 */
public class Pager extends BaseFragment {
}
