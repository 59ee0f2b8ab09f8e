/*
 * app is fixed for each entry while both counts stay mutable, so a part of the chart can update
 * its counts in place.
 */
package unnamed;

/**
 * The counts of one part of the progress chart: the items learned (primary) and the items still
 * being learned (secondary).
 */
public class ScoreEntry {
    public final int app;
    public int primaryCount;
    public int secondaryCount;

    public ScoreEntry(int app, int primaryCount, int secondaryCount) {
        this.app = app;
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
    }
}
