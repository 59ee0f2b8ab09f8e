package unnamed;

import android.view.View;

/**
 * Kind 0: a tap on a dashboard topic card opens or closes the topic.
 */
public final class DownloadCompleteCallback implements TouchListener {
    public final byte kind;
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;

    public DownloadCompleteCallback(byte kind, int topicIndex, DashboardBuilder builder, View cardView, TopicData topic) {
        this.kind = kind;
        this.index = topicIndex;
        this.first = builder;
        this.second = cardView;
        this.third = topic;
    }

    @Override
    public final void onRelease(View view) {
        switch (kind) {
            case 0:
            default:
                ((DashboardBuilder) first).onTopicClick((View) second, (TopicData) third, index);
                return;
        }
    }
}
