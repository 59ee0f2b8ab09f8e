/*
 * Finishes an asynchronous row inflation for an expanded topic. The view gets its tag and a fixed
 * height and is fitted into the topic's row container at its index. It is then handed to
 * DashboardBuilder.bindSubtopicCard with the data captured at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Takes a subtopic row that ProgressSaver has inflated: tags it with its kind (so that a later
 * expand can reuse it), puts it at its index in the topic's rows and binds it.
 */
public final class SubtopicInflateCallback {
    public final DashboardBuilder builder;
    public final String layoutTag;
    public final SubtopicData subtopic;
    public final LinearLayout subItems;
    public final int index;
    public final TopicData topic;
    public final View topicWidget;
    public final ArrayList subtopics;
    public final int position;
    public final boolean toggle;

    public SubtopicInflateCallback(DashboardBuilder builder, String layoutTag, SubtopicData subtopic, LinearLayout subItems, int index, TopicData topic,
                                   View topicWidget, ArrayList subtopics, int position, boolean toggle) {
        this.builder = builder;
        this.layoutTag = layoutTag;
        this.subtopic = subtopic;
        this.subItems = subItems;
        this.index = index;
        this.topic = topic;
        this.topicWidget = topicWidget;
        this.subtopics = subtopics;
        this.position = position;
        this.toggle = toggle;
    }

    public final void onInflateFinished(View view, int layoutRes) {
        view.setTag(layoutTag);
        // the row heights of DashboardBuilder.expandTopic: 65 dp the tutorial, 76 the "more" entry,
        // 106 a subtopic
        int height = AppUtils.dpToPixels(subtopic.id == -145 ? 65 : subtopic.id == -146 ? 76 : 106);
        // getChildAt gives null past the end. A row already at this index is taken out, so the new
        // one replaces it instead of pushing it down.
        if (subItems.getChildAt(index) != null) {
            subItems.removeViewAt(index);
        }
        // Clamping the index keeps addView from failing when fewer rows exist than index: index 5
        // with 3 children adds at 3.
        subItems.addView(view, Math.min(index, subItems.getChildCount()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        builder.bindSubtopicCard(topicWidget, view, topic, subtopic, subtopics, position, index, toggle);
    }
}
