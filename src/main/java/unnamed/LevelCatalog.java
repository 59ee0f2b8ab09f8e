/*
 * Builds the list of level numbers from the level count that AppUtils gives for type 1 and the
 * current course.
 */
package unnamed;

import android.content.Context;

/**
 * The levels the user can start the current course at (the alphabet's levels, 1 to their count).
 */
public final class LevelCatalog {
    public final Object levels;

    public LevelCatalog(int[] levels) {
        this.levels = levels;
    }

    public static LevelCatalog get(Context context) {
        int count = AppUtils.getLevelCount(1, context, AppUtils.getCourseCode(context));
        int[] levels = new int[count];
        // Levels run from 1 to count: a count of 3 gives {1, 2, 3}, and a count of 0 gives an
        // empty array.
        for (int i = 0; i < count; i++) {
            levels[i] = i + 1;
        }
        return new LevelCatalog(levels);
    }
}
