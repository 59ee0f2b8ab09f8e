/*
 * Toggles the expanded flag of the ReviewTopic at the position captured when the listener was
 * created, then redraws that item.
 */
package unnamed;

import android.view.View;

/**
 * Kind 0: the arrow of a hands-free topic opens its subtopics below it, or closes them.
 */
public final class HandsFreeClickListener implements View.OnClickListener {
    public final ReviewAdapter adapter;
    public final HandsFreeTopicHolder holder;
    public final int position;
    public final byte kind;

    public HandsFreeClickListener(ReviewAdapter adapter, HandsFreeTopicHolder holder, int position, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ReviewTopic topic = (ReviewTopic) adapter.items.get(position);
        topic.expanded = !topic.expanded;
        // Only this one item is rebound. Flipping the flag alone would leave the row drawn in its
        // old state.
        adapter.notifyItemChanged(position);
    }
}
