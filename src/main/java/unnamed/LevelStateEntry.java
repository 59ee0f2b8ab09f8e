/*
 * A mutable pair of a level id and its state code.
 */
package unnamed;

/**
 * A row of LevelsState: a level and its state.
 */
public final class LevelStateEntry {
    public int levelId;
    public int state;
}
