/*
 * Holds the picked level keys in the very list it was given, without copying it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Levels picked for a download.
 */
public final class AlphabetLevelResult {
    public final ArrayList<LevelKey> levels;

    public AlphabetLevelResult(ArrayList<LevelKey> levels) {
        this.levels = levels;
    }
}
