package unnamed;

/**
 * The items of a lesson to learn.
 */
public class LearnItemsFragment extends ItemListFragment {
}
