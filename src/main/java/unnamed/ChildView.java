/*
 * A list screen whose items the adapter shows. The same fields also serve the course list and a
 * content item. loadItems reads the courses from the database, reload swaps them into items, and
 * refresh redraws through the adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A screen with a list of items (its adapter shows items).
 */
public class ChildView extends BaseFragment {
    public final ArrayList items = new ArrayList();
    public RecyclerView.Adapter adapter;

    // As the list of courses (JsonDecoder kind 4): the app whose downloads it shows (source), the
    // course shown now, what is running, whether the course was changed here, and its progress bar.
    public int source;
    /**
     * -1 means no course is shown yet.
     */
    public int currentCourse = -1;
    public boolean loading;
    public boolean refreshing;
    public boolean updating;
    public boolean courseChanged;
    public android.view.View progressView;

    /**
     * The courses the user took up (Courses), the current one selected.
     */
    public static java.util.ArrayList loadItems(android.content.Context context) {
        java.util.ArrayList courses = new java.util.ArrayList();
        // Read once, so each row is compared with the same current course code.
        int current = AppUtils.getCourseCode(context);
        // The courses come back sorted by LanguageID, which fixes their order on screen.
        android.database.Cursor cursor = DatabaseOpener.open(context).rawQuery("Select LanguageID from Courses order by LanguageID");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Item item = new Item();
                item.id = cursor.getInt(0);
                // At most one row is selected, and none when the current code matches no
                // LanguageID.
                item.selected = item.id == current;
                courses.add(item);
            }
            cursor.close();
        }
        return courses;
    }

    public void setProgressVisibility(int visibility) {
        if (progressView != null) {
            progressView.setVisibility(visibility);
        }
    }

    /**
     * Reads the courses again and shows them.
     */
    public void reload() {
        // When the screen is detached, nothing is reloaded.
        if (getContext() == null) {
            return;
        }
        // The list is cleared and filled in place, because the adapter may hold this same list.
        items.clear();
        items.addAll(loadItems(getContext()));
        refresh();
    }

    /**
     * Shows the items again.
     */
    public void refresh() {
        // Before an adapter is set, refresh does nothing. The items are still updated.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // The content item the view shows (ActionDispatcher kind 1 opens it): its type (1 opens
    // nothing), its id, its parent's id and the source the extra line comes from.
    public int contentType;
    public int itemId;
    public int parentId;
    public int sourceId;
}
