/*
 * Tests CoursesDatabaseHelper.rawQuery against a Courses.db written into the app's database
 * directory from the shipped courses schema. The helper is a static singleton: each test clears it
 * before running and closes it afterwards, so every test opens its own connection. The tests cover
 * the row order of the offered-languages query, a null cursor while the file is absent, the same
 * helper succeeding once the file appears, and a null cursor for a statement that fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoursesDatabaseHelperTest {

    // The statement SyncFragment reads the offered languages with, for native language 80.
    private static final String OFFERED_LANGUAGES = "Select LanguageID, LanguageTitle from LanguageDescriptors, LanguageTranslations as x where  AppID = 4 and DescriptorID = 2 and x.LanguageIDFrom == LanguageID and x.LanguageIdTo = 80 order by ParamID1";

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Without this, a helper left by an earlier test would be reused, possibly one that had
        // looked for the file before it existed.
        CoursesDatabaseHelper.instance = null;
    }

    @After
    public void tearDown() {
        if (CoursesDatabaseHelper.instance != null) {
            CoursesDatabaseHelper.instance.close();
            CoursesDatabaseHelper.instance = null;
        }
    }

    // A small Courses.db made from the schema that ships with the app.
    private void writeCoursesDb() {
        // Asking for the path of any database name yields the app's database directory, which is
        // where the helper finds Courses.db.
        File file = new File(context.getDatabasePath("A").getParent(), "Courses.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String statement : BaseDatabaseHelper.readSchema("courses")) {
            db.execSQL(statement);
        }
        // Columns are LanguageID, AppID, DescriptorID and ParamID1. Language 21 has AppID 3, so
        // the query's AppID = 4 filter drops it. The other three sort by ParamID1: 80 (1), 32 (2),
        // 24 (3).
        Object[][] descriptors = {{32, 4, 2, 2}, {80, 4, 2, 1}, {24, 4, 2, 3}, {21, 3, 2, 0}};
        for (Object[] row : descriptors) {
            db.execSQL("insert into LanguageDescriptors (LanguageID, AppID, DescriptorID, ParamID1) values (?, ?, ?, ?)", row);
        }
        Object[][] titles = {{32, 80, "Indonesian"}, {80, 80, "English"}, {24, 80, "German"}, {21, 80, "French"}};
        for (Object[] row : titles) {
            db.execSQL("insert into LanguageTranslations (LanguageIDFrom, LanguageIdTo, LanguageTitle) values (?, ?, ?)", row);
        }
        db.close();
    }

    @Test
    public void readsTheOfferedLanguagesInOrder() {
        writeCoursesDb();

        Cursor cursor = CoursesDatabaseHelper.getInstance(context).rawQuery(OFFERED_LANGUAGES);

        assertNotNull(cursor);
        List<Integer> ids = new ArrayList<>();
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(0));
        }
        cursor.close();
        assertEquals(Arrays.asList(80, 32, 24), ids);
    }

    @Test
    public void noCursorWithoutTheFileAndTheFileIsOpenedOnceItArrives() {
        CoursesDatabaseHelper helper = CoursesDatabaseHelper.getInstance(context);
        // No Courses.db exists yet, and rawQuery reports that as null rather than throwing.
        assertNull(helper.rawQuery(OFFERED_LANGUAGES));

        writeCoursesDb();

        // The same helper now finds the file, so an earlier failed open is not kept: it tries
        // again on the next call.
        Cursor cursor = helper.rawQuery(OFFERED_LANGUAGES);
        assertNotNull(cursor);
        // Three rows, because French is filtered out by its AppID.
        assertEquals(3, cursor.getCount());
        cursor.close();
    }

    @Test
    public void aFailingQueryGivesNoCursor() {
        writeCoursesDb();

        // The table does not exist, so the statement fails inside rawQuery, which reports the
        // failure as null.
        assertNull(CoursesDatabaseHelper.getInstance(context).rawQuery("Select Nothing from NoSuchTable"));
    }
}
