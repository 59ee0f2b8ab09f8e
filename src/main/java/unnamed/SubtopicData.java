/*
 * An immutable value for one subtopic card: its id, texts, progress, item counts and lock flag.
 */
package unnamed;

/**
 * One subtopic card of an expanded topic. The ids -145 (tutorial) and -146 ("more subtopics")
 * mark the entries that are no subtopic.
 */
public final class SubtopicData {
    public final int id;
    public final String text;
    public final String description;
    public final TopicProgress progress;
    // {learned, all} items of words and phrases; {items, items} of the alphabet
    public final int[] counts;
    public final boolean locked;

    public SubtopicData(int id, String text, String description, TopicProgress progress, int[] counts) {
        // Cards built without a lock flag are unlocked.
        this(id, text, description, progress, counts, false);
    }

    public SubtopicData(int id, String text, String description, TopicProgress progress, int[] counts, boolean locked) {
        this.id = id;
        this.text = text;
        this.description = description;
        this.progress = progress;
        this.counts = counts;
        this.locked = locked;
    }
}
