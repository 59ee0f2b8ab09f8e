package unnamed;

/**
 * The courses screen (its pages open in CoursesContentContainer, the list of all courses tagged
 * "courses_all_list_fragment").
 */
public class CoursesFragment extends BaseFragment {
    /**
     * The screen goes from its host.
     */
    public void close() {
        if (getActivity() != null && isAdded()) {
            g30 transaction = new g30(getActivity().getSupportFragmentManager());
            transaction.i(this);
            transaction.e(true);
        }
    }
}
