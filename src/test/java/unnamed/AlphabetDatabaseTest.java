package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

@RunWith(RobolectricTestRunner.class)
public class AlphabetDatabaseTest {

    // The statement AbcActivity reads one letter with (language 32, letter 901).
    private static final String LETTER = "Select MediaID, InfoS1, InfoS2, InfoS4, InfoS5, InfoS6, ParentMediaID from Media where LanguageID = 32 and TypeID = 9 and MediaID = 901 order by OrderID ASC";

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AlphabetDatabase.instance = null;
        AlphabetDatabase.version = -1;
    }

    @After
    public void tearDown() {
        if (AlphabetDatabase.instance != null) {
            AlphabetDatabase.instance.close();
            AlphabetDatabase.instance = null;
        }
    }

    // A small alphabet database made from the schema that ships with the app: one letters topic
    // with the letter "a", whose InfoS1 tells which file it came from. padding makes the file
    // that much bigger.
    private File writeAlphabetDb(int version, String letter, int padding) {
        File file = context.getDatabasePath("FEL_Alphabet_Android_" + version);
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String statement : BaseDatabaseHelper.readSchema("alphabet")) {
            db.execSQL(statement);
        }
        db.execSQL("insert into Media (MediaID, LanguageID, TypeID, ParentMediaID, OrderID, InfoN1) values (900, 32, 5, 0, 1, 1)");
        db.execSQL("insert into Media (MediaID, LanguageID, TypeID, ParentMediaID, OrderID, InfoS1, InfoS2, InfoS4, InfoS5, InfoS6) values (901, 32, 9, 900, 1, ?, 'a', 'apel', '', ?)",
                new Object[]{letter, new String(new char[padding]).replace('\0', 'x')});
        db.close();
        return file;
    }

    private void setInstalledVersion(int version) {
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putInt("pref_alphabet_database_version", version).commit();
    }

    private String readLetter() {
        Cursor cursor = AlphabetDatabase.getInstance(context).rawQuery(LETTER);
        assertNotNull(cursor);
        assertTrue(cursor.moveToFirst());
        String letter = cursor.getString(cursor.getColumnIndex("InfoS1"));
        cursor.close();
        return letter;
    }

    @Test
    public void readsALetterFromTheStartingDatabase() {
        writeAlphabetDb(0, "a0", 120 * 1024);

        assertEquals("a0", readLetter());
    }

    @Test
    public void anInstalledDownloadIsRead() {
        writeAlphabetDb(0, "a0", 120 * 1024);
        writeAlphabetDb(3, "a3", 120 * 1024);
        setInstalledVersion(3);

        assertEquals("a3", readLetter());
    }

    @Test
    public void aDownloadBelow100KbIsDeletedAndTheStartingDatabaseRead() {
        writeAlphabetDb(0, "a0", 120 * 1024);
        File broken = writeAlphabetDb(3, "a3", 0);
        setInstalledVersion(3);

        Cursor held = AlphabetDatabase.getInstance(context).rawQuery(LETTER);
        assertEquals("a0", readLetter());
        assertFalse(broken.exists());
        // A later call keeps the database that an earlier caller still reads.
        assertTrue(held.moveToFirst());
        held.close();
    }
}
