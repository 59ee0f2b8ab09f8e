/*
 * Holds the progress card's per-app scores and the chart values derived from them. The values are
 * not kept in step with the scores on their own, so updateValues must run after scoreEntries
 * changes.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The data of the progress card: a score for each app, and the values of the chart's segments
 * (learned and learning of each app, as shares of all the items counted).
 */
public class ItemData {
    public final ArrayList<ScoreEntry> scoreEntries = new ArrayList<>();
    public final ArrayList<Float> values = new ArrayList<>();

    /**
     * The chart's values from the scores: each score's learned and learning counts as shares of
     * the sum of all counts (none when nothing is counted yet).
     */
    public void updateValues() {
        values.clear();
        int total = 0;
        for (ScoreEntry entry : scoreEntries) {
            total += entry.primaryCount + entry.secondaryCount;
        }
        // When nothing is counted, values stays empty instead of dividing by zero.
        if (total == 0) {
            return;
        }
        // Adds two values per entry, in entry order; counts 3+1 and 4+2 give a total of 10 and the
        // values 0.3, 0.1, 0.4 and 0.2, which sum to 1.
        for (ScoreEntry entry : scoreEntries) {
            values.add(entry.primaryCount / (float) total);
            values.add(entry.secondaryCount / (float) total);
        }
    }
}
