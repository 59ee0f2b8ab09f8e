/*
 * An immutable pair of a context and a level id, both fixed at construction.
 */
package unnamed;

import android.content.Context;

/**
 * A level's download asked for from a row: the screen and the level's course.
 */
public final class LevelRequest {
    public final Context context;
    public final int levelId;

    public LevelRequest(Context context, int levelId) {
        this.context = context;
        this.levelId = levelId;
    }
}
