/*
 * An immutable snapshot of one item's learning state, keyed by id and app;
 * ProgressRepository.getProgress builds it.
 */
package unnamed;

/**
 * How far a word or phrase is learned: progress from 0 (never answered) to 1 (learned), and once
 * learned its level, the right answers among its last five (0 to 5).
 */
public class ProgressInfo {
    public final int id;
    public final int app;
    public final float progress;
    public final int level;

    public ProgressInfo(int id, int app, float progress, int level) {
        this.id = id;
        this.app = app;
        this.progress = progress;
        this.level = level;
    }
}
