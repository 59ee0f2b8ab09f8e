/*
 * Reads and writes the Courses table through one database that the constructor opens and both
 * methods share. loadAll collects the LanguageID of every row in cursor order. save adds a course
 * with status 0 and does not overwrite a row the table already holds for it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's courses kept in the user's database (Courses: LanguageID, status), as the sync of
 * the selection reads and saves them.
 */
public final class SelectionStore {
    public final DatabaseOpener database;
    public final boolean flag;

    public SelectionStore(Context context, boolean flag) {
        this.database = DatabaseOpener.open(context);
        this.flag = flag;
    }

    /**
     * The ids of the courses kept here.
     */
    public List<Integer> loadAll() {
        ArrayList<Integer> ids = new ArrayList<>();
        Cursor cursor = database.rawQuery("Select LanguageID from Courses", null);
        // A null cursor gives an empty list instead of an exception.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
            cursor.close();
        }
        return ids;
    }

    /**
     * Keeps the current course among the user's courses.
     */
    public void save(int courseId) {
        // INSERT OR IGNORE skips the insert when the table's constraints already hold a row for
        // this id, so that row's status is kept; for example, saving course 5 twice still leaves
        // one row.
        database.execute("INSERT OR IGNORE INTO Courses (LanguageID, status) VALUES (?, 0)", new Object[]{courseId});
    }
}
