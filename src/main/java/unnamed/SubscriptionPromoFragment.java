/*
 * A fragment holding two purchase flags and the list mode it passes on to the course list.
 */
package unnamed;

/**
 * The screen that offers the subscription of all courses: subscribed or purchased once it was
 * bought; listMode how the course list it opens shows the courses.
 */
public class SubscriptionPromoFragment extends BaseFragment {
    public boolean subscribed;
    public boolean purchased;
    public int listMode;
}
