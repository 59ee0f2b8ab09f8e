/*
 * Wires a RecyclerView to a ReviewAdapter of mode 0 over the caller's rows list. hide and show
 * switch the list's visibility, refresh redraws every row, and getCheckedSubtopics walks each
 * topic's subtopics. The context is kept only through a weak reference.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The hands-free topic list: its topics (rows, ReviewTopic with their subtopics) in a list
 * (recycler) of ReviewAdapter mode 0, for app (2 words, 3 phrases).
 */
public class ContainerView {
    public final RecyclerView recycler;
    public final ArrayList rows;
    public final ReviewAdapter adapter;

    // The header above the list: its layout (a hint first), the switch and label of the filter, the
    // topic filtered on and the mode (1 all subtopics).
    public android.view.ViewGroup layout;
    public android.widget.CompoundButton toggle;
    public android.widget.TextView label;
    public int filter;
    public int mode;
    /**
     * A weak reference, so this view does not keep its screen's context alive after the screen has
     * gone.
     */
    public final java.lang.ref.WeakReference contextRef;

    public ContainerView(Context context, RecyclerView recycler, int app, ArrayList rows) {
        this.contextRef = new java.lang.ref.WeakReference(context);
        this.recycler = recycler;
        this.rows = rows;
        this.adapter = new ReviewAdapter((byte) 0, app, context, rows);
        // The list lays out its rows in one vertical column.
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
    }

    public void hide() {
        // GONE also gives up the list's layout space, unlike INVISIBLE.
        recycler.setVisibility(android.view.View.GONE);
    }

    public void show() {
        recycler.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * The list shows the rows again.
     */
    public void refresh() {
        // Redraws every row; call it after changing rows or a subtopic's checkState.
        adapter.notifyDataSetChanged();
    }

    /**
     * The subtopics picked for the review, over all topics.
     */
    public ArrayList<ReviewTopic> getCheckedSubtopics() {
        ArrayList<ReviewTopic> checked = new ArrayList<>();
        for (Object row : rows) {
            // Every row must be a ReviewTopic whose subtopics are ReviewTopics too, or the casts
            // throw ClassCastException.
            for (Object subtopic : ((ReviewTopic) row).subtopics) {
                // Only checkState 1 counts. Topics themselves are never added, and subtopics come
                // out in topic order, then subtopic order.
                if (((ReviewTopic) subtopic).checkState == 1) {
                    checked.add((ReviewTopic) subtopic);
                }
            }
        }
        return checked;
    }
}
