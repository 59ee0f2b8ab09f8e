package unnamed;

/**
 * The list of all courses, opened from the courses screen ("courses_all_list_fragment").
 */
public class AllCoursesFragment extends BaseFragment {
}
