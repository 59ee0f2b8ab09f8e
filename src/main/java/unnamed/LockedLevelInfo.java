/*
 * Holds a context and a level id, both fixed at construction.
 */
package unnamed;

import android.content.Context;

/**
 * A level the user can't open yet.
 */
public class LockedLevelInfo {
    public final Context context;
    public final int levelId;

    public LockedLevelInfo(Context context, int levelId) {
        this.context = context;
        this.levelId = levelId;
    }
}
