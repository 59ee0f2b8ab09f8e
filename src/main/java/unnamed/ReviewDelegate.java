/*
 * Adapter base whose reload rebuilds the row list from the course ids that goalListener gives,
 * naming each one for the activity.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter of a list whose rows pick an item (the list of courses).
 */
public abstract class ReviewDelegate extends RecyclerView.Adapter {
    // As the main screen's list of the user's courses (TaggedDispatcher kind 4): the activity, the
    // row picked (-1 none), the course settings it changes, and its rows (LanguageInfo).
    public android.app.Activity activity;
    public int selectedPosition = -1;
    public InfoGoalListener goalListener;
    public final java.util.ArrayList items = new java.util.ArrayList();

    /**
     * Reads the courses the user took up again, each with its name in the user's language.
     */
    public void reload() {
        // Cleared first, so with no goalListener the list ends up empty rather than keeping old
        // rows.
        items.clear();
        if (goalListener == null) {
            return;
        }
        for (Integer courseId : goalListener.collectIds()) {
            // One LanguageInfo per id, in the order collectIds returns them.
            items.add(new LanguageInfo(courseId, AppUtils.getLanguageName(activity, courseId)));
        }
    }
}
