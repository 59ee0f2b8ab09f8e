/*
 * A TopicCardHolder subtype for hands-free topic rows that adds no behaviour of its own.
 */
package unnamed;

import android.view.View;

/**
 * A topic of the hands-free list (hands_free_topic_item); its subtopics open below it.
 */
public class HandsFreeTopicHolder extends TopicCardHolder {
    public HandsFreeTopicHolder(View view) {
        super(view);
    }
}
