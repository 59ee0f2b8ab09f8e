/*
 * A mutable record filled in for each topic and read back to draw a card: its counts, its progress
 * bar and whether it is expanded.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One topic card of the dashboard, as TopicLoaderThread loads it.
 */
public final class TopicData {
    public int id;
    public String title;
    public int iconRes;
    // {learned, all} items of words and phrases; {letters, letters} or {rules, rules} of the alphabet
    public int[] counts;
    public TopicProgress progress;
    // the alphabet's rules topic, which also holds the tutorial entry
    public boolean rules;
    public boolean expanded;
    // the SubtopicData of the topic, once it has been expanded
    public ArrayList subtopics;
}
