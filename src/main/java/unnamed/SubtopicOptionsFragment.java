/*
 * A fragment keyed by an app id and a subtopic id.
 */
package unnamed;

/**
 * The options of a subtopic (appId, subtopicId): its review, or the review's options.
 */
public class SubtopicOptionsFragment extends BaseFragment {
    public int appId;
    public int subtopicId;
}
