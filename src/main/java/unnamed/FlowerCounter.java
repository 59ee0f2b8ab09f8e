/*
 * Reads the hint counts of packs 1 and 2 from the hints table into a two-slot array.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

/**
 * The hints the user holds in the database, as the sync counts them.
 */
public final class FlowerCounter {
    /**
     * The hints of the easy (1) and the smart (2) pack in the user's hints table.
     */
    public static int[] getFlowerCounts(Context context) {
        // Slot 0 holds pack 1 and slot 1 holds pack 2; a pack without a row stays 0.
        int[] counts = new int[2];
        Cursor cursor = DatabaseOpener.open(context).rawQuery("Select packID, count from hints where packID in (1, 2)");
        // A null cursor gives {0, 0}.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // packID minus 1 gives the slot, so a row (2, 7) sets counts[1] to 7; when a pack
                // repeats, the last row's count wins.
                counts[cursor.getInt(0) - 1] = cursor.getInt(1);
            }
            cursor.close();
        }
        return counts;
    }
}
