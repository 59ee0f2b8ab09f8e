package unnamed;

/**
 * A screen of the courses area (opened into CoursesContentContainer): counts shown against their
 * totals.
 */
public class CountSink extends BaseFragment {
}
