/*
 * Each test writes cloud data under a path, sometimes with a local row first, runs one
 * ProgressRegistry load through loadAndWait and then reads the resulting rows back. The listener
 * keeps only onStep: the steps it records show that the load has finished, and an empty list means
 * it never did. The word tests use mode 1 with a word-progress path, and the course tests use mode
 * 0 with the course-progress path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The download of a signed-in user's progress from the cloud database (the stand-in's), as a
 * ProgressRegistry runs it: ProgressLoaderThread parses and merges it, ProgressSaveTask stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressLoaderThreadTest {
    private Context context;
    private final ArrayList<Integer> steps = new ArrayList<>();

    /**
     * Closes the database handles an earlier test left open and clears the remote tree, so only
     * this test's rows exist; u1.db becomes the current user's database, which matches the
     * users/u1 paths below.
     */
    @Before
    public void signedInUser() {
        context = RuntimeEnvironment.getApplication();
        DatabaseOpener.closeAll();
        if (ProgressDatabase.database != null) {
            ProgressDatabase.database.close();
            ProgressDatabase.database = null;
        }
        RemoteDatabase.getInstance().root.clear();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putString("current_user_db", "u1.db").commit();
    }

    /**
     * A fresh registry for each load; its listener ignores every callback except the step, which
     * it appends to the shared steps list.
     */
    private ProgressRegistry registry() {
        return new ProgressRegistry(context, new ProgressListener() {
            public void onStart() {
            }

            public void onTick(int courseId, int progress) {
            }

            public void onResult(int app, int count, boolean reverse) {
            }

            public void onStep(int step) {
                steps.add(step);
            }
        });
    }

    /**
     * Starts the load, then polls up to 500 times, idling the main looper and sleeping 10 ms each
     * round, until a step arrives. After about 5 seconds it gives up silently, and the caller's
     * asserts fail instead.
     */
    private void loadAndWait(String path, int languageId, int gameType, byte mode) throws InterruptedException {
        registry().load(FirestoreClient.getInstance().collection(path), languageId, gameType, 2, mode);
        for (int i = 0; i < 500 && steps.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Builds a map from alternating keys and values, so map("a", 1) gives {a=1}. An odd count
     * throws ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a
     * repeated key keeps its last value.
     */
    private static Map<String, Object> map(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void aWordIsMergedWithItsLocalRow() throws InterruptedException {
        // word 15 of course 7: played and answered right in game 204 here, not yet known
        DatabaseOpener.open(context).execute("insert into progressWords (p_WP_ID, languageID, gamesPlayedStatus, gamesBestAnswerStatus, isKnow, knowEd) values (15, 7, 4, 4, 0, 100)", new Object[0]);
        // in the cloud: answered right in games 203 and 205, known since 500, learned on day 900
        RemoteDatabase.getInstance().write("v1/users/u1/wp/2/7", map("15", map(
                "ed", 1000L, "cg", map("203", 1, "205", 1), "kn", map("hd", 1, "ed", 500L), "ld", 900L)));

        loadAndWait("v1/users/u1/wp/2/7", 2, 7, (byte) 1);

        // Exactly one step, so the load ran through once.
        assertEquals(1, steps.size());
        Cursor row = DatabaseOpener.open(context).rawQuery("Select gamesBestAnswerStatus, isKnow, knowEd, learnedDay, activityCycle, timestamp, edited from progressWords where p_WP_ID = 15 and languageID = 7");
        // The row must exist. Its best-answer bits are the local 4 OR'ed with the cloud's 2 and 8,
        // which is 14.
        assertTrue(row.moveToFirst());
        // games 203, 204 and 205
        assertEquals(2 | 4 | 8, row.getInt(0));
        // the cloud's known state is newer
        assertEquals(1, row.getInt(1));
        // Because the cloud's known state won, its time of 500 replaces the local 100.
        assertEquals(500L, row.getLong(2));
        // The learned day comes from the cloud entry's ld.
        assertEquals(900L, row.getLong(3));
        // a learned word starts its reviews
        assertEquals(1, row.getInt(4));
        // still to upload: game 204, which the cloud lacks, and the new review cycle (411)
        assertEquals(4 | AppUtils.gameBit(2, 411), row.getInt(5));
        // The edit time is the cloud entry's ed of 1000.
        assertEquals(1000L, row.getLong(6));
        row.close();
    }

    @Test
    public void aWordWithoutItsEditTimeIsLeftAndTheOthersMerged() throws InterruptedException {
        // Only word 16 carries an ed, and neither word has a local row, so a merged word appears
        // as a new row.
        RemoteDatabase.getInstance().write("v1/users/u1/wp/2/7", map(
                "15", map("kn", map("hd", 1, "ed", 500L)),
                "16", map("ed", 1000L, "kn", map("hd", 1, "ed", 500L))));

        loadAndWait("v1/users/u1/wp/2/7", 2, 7, (byte) 1);

        assertEquals(1, steps.size());
        Cursor rows = DatabaseOpener.open(context).rawQuery("Select p_WP_ID, isKnow from progressWords where languageID = 7");
        assertTrue(rows.moveToFirst());
        assertEquals(16, rows.getInt(0));
        assertEquals(1, rows.getInt(1));
        // There is no second row: word 15 was left out, and its missing edit time did not stop
        // word 16.
        assertFalse(rows.moveToNext());
        rows.close();
    }

    @Test
    public void aNewerLocalKnownStateStaysAndIsMarkedForUpload() throws InterruptedException {
        DatabaseOpener.open(context).execute("insert into progressWords (p_WP_ID, languageID, isKnow, knowEd) values (15, 7, 1, 800)", new Object[0]);
        // The cloud says not known as of 500, which is older than the local known state of 800.
        RemoteDatabase.getInstance().write("v1/users/u1/wp/2/7", map("15", map("ed", 1000L, "kn", map("hd", 0, "ed", 500L))));

        loadAndWait("v1/users/u1/wp/2/7", 2, 7, (byte) 1);

        Cursor row = DatabaseOpener.open(context).rawQuery("Select isKnow, knowEd, timestamp from progressWords where p_WP_ID = 15");
        assertTrue(row.moveToFirst());
        assertEquals(1, row.getInt(0));
        assertEquals(800L, row.getLong(1));
        // The mask keeps only the bit gameBit(2, 410), so it must be set whatever else the
        // timestamp holds.
        assertEquals(AppUtils.gameBit(2, 410), row.getInt(2) & AppUtils.gameBit(2, 410));
        row.close();
    }

    @Test
    public void courseProgressIsStoredUnlessTheStoredOneIsNewer() throws InterruptedException {
        // A local entry for language 7, app 3 with ed 5000, newer than the cloud's 2000 under key
        // 7_3.
        ProgressDatabase.getInstance(context).execute("insert into totalProgress (languageID, appID, progress, ed) values (7, 3, 0.9, 5000)", new Object[0]);
        RemoteDatabase.getInstance().write("v1/users/u1/is/cp", map(
                "7_2", map("pr", 0.5, "ed", 1000L),
                "7_3", map("pr", 0.2, "ed", 2000L)));

        loadAndWait("v1/users/u1/is/cp", 7, 0, (byte) 0);

        Cursor rows = ProgressDatabase.getInstance(context).rawQuery("Select appID, progress, ed from totalProgress where languageID = 7 order by appID");
        assertTrue(rows.moveToFirst());
        // App 2 had no local row, so the cloud's 0.5 is stored for it.
        assertEquals(2, rows.getInt(0));
        assertEquals(0.5f, rows.getFloat(1), 0.0001f);
        assertTrue(rows.moveToNext());
        // the stored entry of app 3 is newer than the cloud's
        assertEquals(0.9f, rows.getFloat(1), 0.0001f);
        // The local ed of 5000 stays along with its progress.
        assertEquals(5000L, rows.getLong(2));
        rows.close();
    }

    @Test
    public void aKeyWithoutCourseDropsTheWholeBatch() throws InterruptedException {
        // The key bad lacks the course and app parts that 7_2 has.
        RemoteDatabase.getInstance().write("v1/users/u1/is/cp", map("7_2", map("pr", 0.5, "ed", 1000L), "bad", map("pr", 0.2, "ed", 2000L)));

        registry().load(FirestoreClient.getInstance().collection("v1/users/u1/is/cp"), 7, 0, 2, (byte) 0);
        // The wait is a fixed 50 rounds, about half a second, because no step is expected to end
        // it early.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // No step and an empty table: even the valid 7_2 entry was not stored.
        assertTrue(steps.isEmpty());
        Cursor rows = ProgressDatabase.getInstance(context).rawQuery("Select * from totalProgress");
        assertFalse(rows.moveToFirst());
        rows.close();
    }
}
