/*
 * A plain holder of the learner's counts, with no logic of its own.
 */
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
    // the streak shields had in all (held and used) and those used (a day each in streakShield)
    public int totalCount;
    /**
     * A count of shields, out of totalCount.
     */
    public int usedCount;
    // the learner's level as the user config has it ("level")
    public int userLevel;
}
