package unnamed;

/**
 * A screen of the courses area (opened into CoursesContentContainer): counts shown against their
 * totals.
 */
public class CountSink extends BaseFragment {
    // What the screen tells of its counts (a ConfigFetcher of kind 12).
    public Object listener;
}
