/*
 * A fragment for the courses screen. It holds its list, the ids of taken courses and a refresh
 * flag, and it can remove itself through a transaction wrapper.
 */
package unnamed;

/**
 * The courses screen (its pages open in CoursesContentContainer, the list of all courses tagged
 * "courses_all_list_fragment").
 */
public class CoursesFragment extends BaseFragment {
    // As "courses_main_fragment": its list, the courses the user took up (ids), and whether it
    // must be shown again (the course was changed from the main screen's courses list).
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public java.util.ArrayList courses;
    public boolean needsRefresh;

    /**
     * The screen goes from its host.
     */
    public void close() {
        // When the fragment is detached or has no activity, nothing happens, because the fragment
        // manager comes from the activity.
        if (getActivity() != null && isAdded()) {
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getActivity().getSupportFragmentManager());
            transaction.i(this);
            // The true passed here is the flag that CustomTransaction.commit forwards as
            // allowStateLoss.
            transaction.e(true);
        }
    }
}
