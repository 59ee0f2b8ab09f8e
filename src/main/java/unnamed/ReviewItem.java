/*
 * Immutable pair of an app id and a subtopic id, with the subtopic kept as text.
 */
package unnamed;

/**
 * A subtopic of a review: its app and its id (text, as the review list keeps it).
 */
public final class ReviewItem {
    public final int appId;
    public final String subtopicId;

    public ReviewItem(int appId, String subtopicId) {
        this.appId = appId;
        this.subtopicId = subtopicId;
    }
}
