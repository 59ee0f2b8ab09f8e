/*
 * A fragment for one language's courses, whose settings travel in its arguments bundle.
 */
package unnamed;

import android.os.Bundle;

/**
 * The list of courses of a language (languageId): listType 2 all courses, shown in mode.
 */
public class CoursesListFragment extends BaseFragment {
    /**
     * Putting the settings in arguments rather than fields lets them survive the platform
     * recreating the fragment. The keys written here must match the keys used when reading them
     * back.
     */
    public static CoursesListFragment newInstance(int languageId, int listType, boolean fromOnboarding, int mode) {
        CoursesListFragment fragment = new CoursesListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("languageId", languageId);
        arguments.putInt("listType", listType);
        arguments.putBoolean("fromOnboarding", fromOnboarding);
        arguments.putInt("mode", mode);
        fragment.setArguments(arguments);
        return fragment;
    }
}
