/*
 * One class serves two roles, chosen by the constructor: the dashboard form answers onRelease and
 * the downloader form answers onResult. index, first, second and third hold different types in
 * each form, and each method casts them to its own form's types.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Kind 0: a tap on a dashboard topic card opens or closes the topic.
 * Kind 1: the queue of ProgressFragment's download of a list of levels (first the downloader,
 * second the archives, third the levels, index the language) ended.
 */
public final class DownloadCompleteCallback implements TouchListener, ResultCallback {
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

    public DownloadCompleteCallback(ResourceDownloader downloader, ArrayList cleanupList, int languageId, ArrayList<LevelKey> levels, byte kind) {
        this.kind = kind;
        this.index = languageId;
        this.first = downloader;
        this.second = cleanupList;
        this.third = levels;
    }

    /**
     * The levels (of group 1) go on as a list download: their archives are unpacked, then the
     * download ends.
     */
    @Override
    public final void onResult(Boolean result) {
        ArrayList<DownloadTask> tasks = new ArrayList<>();
        for (Object level : (ArrayList) third) {
            // Each level becomes a DownloadTask with the language in index, the level's type as
            // appId, group 1, the level's number and state 5.
            tasks.add(new DownloadTask(index, ((LevelKey) level).type, 1, ((LevelKey) level).level, 5));
        }
        // The outcome passes unchanged to a kind 8 QueueCallback, built from the same downloader
        // and cleanup list, together with the new tasks.
        new QueueCallback((ResourceDownloader) first, (ArrayList) second, tasks, (byte) 8).onResult(result);
    }

    @Override
    public final void onRelease(View view) {
        // Every kind, 0 or any other, goes to the topic click with the card, the topic and the
        // topic index.
        switch (kind) {
            case 0:
            default:
                ((DashboardBuilder) first).onTopicClick((View) second, (TopicData) third, index);
                return;
        }
    }
}
