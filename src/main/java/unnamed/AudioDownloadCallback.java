package unnamed;

/**
 * Kind 1: what DashboardBuilder.bindTopicCard records once a topic card is bound: the generation
 * step that made it (task), the place of the card in the dashboard's card list (index), the
 * topic, and the position the generation goes on from (count).
 */
public final class AudioDownloadCallback {
    public final Object task;
    public final int index;
    public final Object topic;
    public final int count;
    public final byte kind;

    public AudioDownloadCallback(Object task, int index, Object topic, int count, byte kind) {
        this.task = task;
        this.index = index;
        this.topic = topic;
        this.count = count;
        this.kind = kind;
    }
}
