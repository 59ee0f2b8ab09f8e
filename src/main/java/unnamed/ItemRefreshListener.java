/*
 * On release of a topic's card, sets the topic and all its subtopics to one shared check state,
 * then redraws only that topic's row.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a hands-free topic's card picks all its subtopics, or drops them all when all were
 * picked, and redraws the topic.
 */
public final class ItemRefreshListener implements TouchListener {
    public final ReviewAdapter adapter;
    public final int position;

    public ItemRefreshListener(ReviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onRelease(View view) {
        ReviewTopic topic = (ReviewTopic) adapter.items.get(position);
        // A fully checked topic (state 1) is cleared to 0; any other value is turned into 1.
        int state = topic.checkState == 1 ? 0 : 1;
        for (Object subtopic : topic.subtopics) {
            ((ReviewTopic) subtopic).checkState = state;
        }
        topic.checkState = state;
        adapter.notifyItemChanged(position);
    }
}
