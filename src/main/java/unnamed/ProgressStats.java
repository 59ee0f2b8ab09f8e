package unnamed;

/**
 * The learner's progress counts: the alphabet letters learned and the letters reviewed.
 */
public final class ProgressStats {
    public int learnedItems;
    public int reviewedItems;
}
