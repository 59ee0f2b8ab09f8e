/*
 * Toggles a review subtopic's selection on a tap and lets its topic update. It then refreshes the
 * row: the check box is set in place when a view was given, and kind 4 also rebinds the whole
 * adapter item.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

/**
 * A subtopic row of a review list: a tap picks the subtopic for the review or drops it, and its
 * topic's check state follows. Kind 4 (hands-free list, owner a ReviewAdapter) redraws the topic;
 * kind 11 (level list) updates the row's box in place, as its rows stay open.
 */
public final class SubtopicCheckListener implements TouchListener {
    public final Object owner;
    public final Object view;
    public final int position;
    public final int index;
    public final byte kind;
    // As a mesh part (ShapeBuffers): its xyz vertices and normals (float[]) and its draw mode.
    public Object vertices;
    public Object normals;
    public int mode;

    public SubtopicCheckListener(Object owner, Object view, int position, int index, byte kind) {
        this.owner = owner;
        this.view = view;
        this.position = position;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onRelease(View released) {
        ReviewAdapter adapter = (ReviewAdapter) owner;
        ReviewTopic topic = (ReviewTopic) adapter.items.get(position);
        ReviewTopic subtopic = (ReviewTopic) topic.subtopics.get(index);
        // A state of 1 becomes 0 and any other value becomes 1, so a tap always leaves the
        // subtopic either picked or dropped.
        subtopic.checkState = subtopic.checkState == 1 ? 0 : 1;
        // Runs after the toggle so the topic sees the subtopic's new state.
        topic.updateCheckState();
        if (view != null) {
            ((CheckBox) view).setChecked(subtopic.checkState == 1);
        }
        // Only kind 4 rebinds the topic row through the adapter; other kinds rely on the direct
        // check box update above.
        if (kind == 4) {
            adapter.notifyItemChanged(position);
        }
    }
}
