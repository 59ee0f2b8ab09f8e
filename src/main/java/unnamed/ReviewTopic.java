/*
 * Node of a two-level topic tree: a topic holds subtopics of the same type and works out its own
 * check state from theirs.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A topic of the review list: whether it is picked for the review (a long press flips it).
 */
public class ReviewTopic {
    public boolean selected;

    // A topic of the review and hands-free lists, or a subtopic of one: its id and title, its
    // icon, how many items it holds, its subtopics (ReviewTopic too; empty for a subtopic), its
    // check state (0 none, 1 all, 2 some of its subtopics picked) and whether its subtopics are
    // open below it.
    public int id;
    public String title;
    public int iconRes;
    public int count;
    public ArrayList subtopics = new ArrayList();
    public int checkState;
    public boolean expanded;

    /**
     * A topic's check state from its subtopics'.
     */
    public void updateCheckState() {
        // Only subtopics in state 1 count; a subtopic in state 2 counts as unchecked.
        int checked = 0;
        for (Object subtopic : subtopics) {
            if (((ReviewTopic) subtopic).checkState == 1) {
                checked++;
            }
        }
        // For three subtopics in states 1, 1 and 0, two count, which gives 2; when none count,
        // even with no subtopics at all, the state is 0.
        checkState = checked == 0 ? 0 : checked == subtopics.size() ? 1 : 2;
    }
}
