/*
 * Tracks a section number and asks AppUtils to refresh or remove this fragment in its activity.
 */
package unnamed;

/**
 * A lesson screen: the section it shows (openSection), and close.
 */
public class LessonFragment extends BaseFragment {
    public int section;

    public void openSection(int section) {
        // The section is stored before the update, so the refreshed fragment already sees the new
        // value.
        this.section = section;
        AppUtils.updateFragment(getActivity(), this);
    }

    public void close() {
        AppUtils.removeFragment(getActivity(), this);
    }
}
