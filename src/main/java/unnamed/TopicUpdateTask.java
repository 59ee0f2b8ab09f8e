/*
 * Builds one dashboard card when run on the UI thread. It reads the builder's held context and
 * container, inflates the card layout the course needs, inserts the card at position and binds it.
 * Binding gets an AudioDownloadCallback that carries this task, and the generation goes on from
 * there.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norvotix.indonesian.R;

/**
 * One step of the dashboard's generation, on the UI thread: the card of the topic at position is
 * made, put in the builder's container and bound; binding goes on to the next step.
 */
public final class TopicUpdateTask implements Runnable {
    public final Object builder;
    public final int topicIndex;
    public final TopicData topic;
    public final int topicPosition;
    public final int position;

    public TopicUpdateTask(DashboardBuilder builder, int topicIndex, TopicData topic, int topicPosition, int position) {
        this.builder = builder;
        this.topicIndex = topicIndex;
        this.topic = topic;
        this.topicPosition = topicPosition;
        this.position = position;
    }

    @Override
    public final void run() {
        // builder is stored as Object, so it is cast back before use.
        DashboardBuilder dashboard = (DashboardBuilder) builder;
        Context context = (Context) dashboard.contextRef.get();
        LinearLayout container = (LinearLayout) dashboard.containerRef.get();
        // If either reference was cleared, the step ends without a card and without binding, so
        // nothing goes on to the next step.
        if (context == null || container == null) {
            return;
        }
        // Cards of an earlier pass stay below the new ones until the pass ends and removes them.
        View card = LayoutInflater.from(context).inflate(dashboard.languageIdArg == 1 ? R.layout.dashboard_topic_abc_layout : R.layout.dashboard_topic_layout, container, false);
        dashboard.addTopicView(card, position);
        dashboard.bindTopicCard(card, topicPosition, topicIndex, topic, new AudioDownloadCallback(this, position, topic, position, (byte) 1));
    }
}
