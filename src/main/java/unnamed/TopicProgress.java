/*
 * Holds the values a card's progress animation runs between; completed is fixed from target when
 * the object is built, and only shown may change afterwards.
 */
package unnamed;

/**
 * The progress bar of a dashboard card: target is the progress now (0 to 1) and shown the value
 * the bar starts from, so that it moves from what was last seen to the new value. A card is
 * completed at full progress.
 */
public final class TopicProgress {
    public float shown;
    public final float target;
    public final boolean completed;

    /**
     * Nothing shown yet (the app's first start).
     */
    public TopicProgress() {
        this(0.0f, 0.0f);
    }

    public TopicProgress(float shown, float target) {
        this.shown = shown;
        this.target = target;
        // For example, a target of 1.0 makes a completed card and 0.99 does not; values over 1
        // also count as completed.
        this.completed = target >= 1.0f;
    }
}
