/*
 * A DatabaseErrorHandler wired to one courses database helper. On corruption it releases every
 * handle and removes the file.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Handles a corrupt Courses.db: the helper lets go of it and the file is deleted, so that the
 * courses are fetched again instead of read from a broken file.
 */
public final class CoursesErrorHandler implements DatabaseErrorHandler {
    public final CoursesDatabaseHelper helper;

    public CoursesErrorHandler(CoursesDatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCorruption(SQLiteDatabase db) {
        // The path is read first, because it is still needed after the database has been closed.
        String path = db.getPath();
        // The helper is closed, then the reported handle if it is still open, so that no
        // connection holds the file when it is deleted.
        helper.close();
        if (db.isOpen()) {
            db.close();
        }
        new File(path).delete();
    }
}
