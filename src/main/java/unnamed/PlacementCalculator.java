/*
 * Reads and derives level states for the placement test. hasCompletedLevels counts open levels
 * above the first in LevelsState for one course and app. getLevelState works out a ready level's
 * state from where the test placed the user. The instances built with a kind or target carry no
 * context, only that kind and target.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

/**
 * What the placement test has done to the levels of the current user (LevelsState).
 */
public final class PlacementCalculator {
    public final Context context;

    public PlacementCalculator(Context context) {
        this.context = context;
    }

    /**
     * Whether levels of app past the first are open in the course, as the placement test opens
     * the levels it places the user above.
     */
    public final boolean hasCompletedLevels(int app, int courseId) {
        boolean completed = false;
        // State 2 is the open state that getLevelState also returns. Level 1 is excluded, so only
        // levels that can have been opened beyond the start are counted.
        Cursor cursor = DatabaseOpener.open(context).rawQuery("Select Count(*) from LevelsState where LanguageID = ? and AppID = ? and State = 2 and LevelID > 1",
                new String[]{String.valueOf(courseId), String.valueOf(app)});
        // A null cursor or an empty result leaves the answer false.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                completed = cursor.getInt(0) > 0;
            }
            cursor.close();
        }
        return completed;
    }

    /**
     * The state of the level the placement test has made ready (readyLevel, -1 for none) of app:
     * 2 (open) once the test has placed the user at it or above (placedLevel) and the user may
     * open it (unlocked, or the app's first level), 4 while it stays locked, 0 with nothing
     * ready.
     */
    public final int getLevelState(int languageId, int app, int placedLevel, int readyLevel, boolean unlocked) {
        // Nothing is ready when readyLevel is below 1 (-1 included) or above the placed level. For
        // example, placed 1 and ready 2 gives 0.
        if (readyLevel < 1 || placedLevel < readyLevel) {
            return 0;
        }
        // For example, placed 3 and ready 2 gives 2 when unlocked is true and 4 when it is false.
        // Ready level 1 is always 2 once placed.
        return unlocked || readyLevel == 1 ? 2 : 4;
    }

    // As the placement of a chips layout's rows (ActionDispatcher2): kind 1 before the layout has
    // a size, 2 after.
    public byte kind;

    public PlacementCalculator(byte kind) {
        this.context = null;
        this.kind = kind;
    }

    // As a merged task on target: kind 10 (TaskRunner2) the local store's overlay rebuild, whose
    // target is the store's SqlDatabase; kind 8 the listener of an onboarding step's rate popup.
    public Object target;

    public PlacementCalculator(Object target, byte kind) {
        this.context = null;
        this.target = target;
        this.kind = kind;
    }
}
