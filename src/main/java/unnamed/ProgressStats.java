package unnamed;

/**
 * The learner's progress counts: the alphabet letters learned and the letters reviewed, and the
 * streak.
 */
public final class ProgressStats {
    public int learnedItems;
    public int reviewedItems;
    // the days learned in a row (StreakState)
    public int streakCount;
}
