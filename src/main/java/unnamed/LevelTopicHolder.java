/*
 * A view holder that adds nothing to TopicCardHolder beyond passing its view up.
 */
package unnamed;

import android.view.View;

/**
 * A topic of the review's level list (review_level_topic_item); its subtopics open below it.
 */
public class LevelTopicHolder extends TopicCardHolder {
    public LevelTopicHolder(View view) {
        super(view);
    }
}
