package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import com.google.firebase.auth.FirebaseAuth;
import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The sync of a signed-in user (the sign-in and cloud database stand-ins) on the main screen: the
 * guest's progress becomes the user's and goes up; back to the guest and signed in again, it
 * comes down the same. And the transfer screen moves the earlier app's progress and flowers.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncRunTest {
    // the main screens a test opens are closed after it, so that none stays on the app's event bus
    @org.junit.After
    public void closeScreens() {
        OpenScreens.closeAll();
    }

    final Context context = RuntimeEnvironment.getApplication();
    // the apps (2 words, 3 phrases) whose progress a sync downloaded (ActivityAdListener's
    // DownloadEvent)
    public final List<Integer> downloaded = Collections.synchronizedList(new ArrayList<>());

    @Subscribe
    public void onDownload(DownloadEvent event) {
        if (event.fromSync) {
            downloaded.add(event.progress);
        }
    }

    @Before
    public void nobodySignedIn() {
        FirebaseAuth.getInstance().currentUser = null;
        // the sync reaches the cloud through FirestoreClient: made again on the app's database,
        // which a test before may have replaced (RemoteDatabase.databases)
        FirestoreClient.instance = null;
        RemoteDatabase.getInstance().root.clear();
        RemoteDatabase.getInstance().watchers.clear();
        forgetDatabases();
        CoursesDatabaseHelper.instance = null;
        EventBus.getDefault().register(this);
    }

    @After
    public void signOut() {
        EventBus.getDefault().unregister(this);
        FirebaseAuth.getInstance().currentUser = null;
    }

    static void forgetDatabases() {
        DatabaseOpener.closeAll();
        if (ProgressDatabase.database != null) {
            ProgressDatabase.database.close();
            ProgressDatabase.database = null;
        }
        if (DatabaseHelper.instance != null) {
            DatabaseHelper.instance.close();
            DatabaseHelper.instance = null;
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Map<String, Object> map(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    // games answered right, known state and since when, learned day of a word or phrase; null
    // when the current user has none
    String progress(String table, int id, int course) {
        Cursor row = DatabaseOpener.open(context).rawQuery("Select gamesBestAnswerStatus, isKnow, knowEd, learnedDay from " + table + " where p_WP_ID = ? and languageID = ?",
                new String[]{String.valueOf(id), String.valueOf(course)});
        String values = row.moveToFirst() ? row.getInt(0) + " " + row.getInt(1) + " " + row.getLong(2) + " " + row.getLong(3) : null;
        row.close();
        return values;
    }

    @Test
    public void theGuestsProgressGoesUpAndComesBackDownAfterASwitchToTheGuest() throws Exception {
        int games = AppUtils.gameBit(2, 203) | AppUtils.gameBit(2, 205);
        // the guest played: word 15 of course 32 answered right in games 203 and 205, known
        DatabaseOpener.open(context).execute("insert into progressWords (p_WP_ID, languageID, gamesPlayedStatus, gamesBestAnswerStatus, isKnow, knowEd, learnedDay, timestamp) values (15, 32, ?, ?, 1, 500, 900, ?)",
                new Object[]{games, games, games | AppUtils.gameBit(2, 410)});
        String played = progress("progressWords", 15, 32);
        MainActivity main = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).get();

        // Signed in, as a user the cloud has no courses of (what SyncListener decides from is/cc):
        // the guest's progress becomes the user's and is uploaded.
        FirebaseAuth.getInstance().currentUser = new AuthUser("u1", "u1@example.com");
        new CloudSyncManager().switchUserData(2, main, "u1", true);
        waitFor(() -> downloaded.contains(2) && downloaded.contains(3));
        assertEquals("u1.db", AppPreferences.getCurrentUserDb(context));
        assertEquals(played, progress("progressWords", 15, 32));
        assertEquals(1, ((Number) RemoteDatabase.getInstance().read("v1/users/u1/wp/2/32/15/kn/hd")).intValue());
        assertEquals(500L, ((Number) RemoteDatabase.getInstance().read("v1/users/u1/wp/2/32/15/kn/ed")).longValue());
        assertEquals(1, ((Number) RemoteDatabase.getInstance().read("v1/users/u1/wp/2/32/15/cg/205")).intValue());

        // Back to the guest (nothing in the app signs out: as grantUserAccess switches), on a
        // device without the user's database: the guest has no progress left.
        FirebaseAuth.getInstance().currentUser = null;
        forgetDatabases();
        AppPreferences.setCurrentUserDb(context, "languages_user_data");
        assertTrue(context.deleteDatabase("u1.db"));
        assertNull(progress("progressWords", 15, 32));

        // Signed in again: the cloud knows the user (is/cc), so the user's data comes down.
        assertNotNull(RemoteDatabase.getInstance().read("v1/users/u1/is/cc"));
        downloaded.clear();
        FirebaseAuth.getInstance().currentUser = new AuthUser("u1", "u1@example.com");
        new CloudSyncManager().switchUserData(2, main, "u1", false);
        waitFor(() -> downloaded.contains(2) && downloaded.contains(3));
        assertEquals("u1.db", AppPreferences.getCurrentUserDb(context));
        assertEquals(played, progress("progressWords", 15, 32));
    }

    @Test
    public void theTransferScreenMovesTheEarlierAppsPhrasesAndFlowers() throws Exception {
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putString("current_user_db", "u1.db").putInt("pref_native_language_code_u1.db", 80).commit();
        FirebaseAuth.getInstance().currentUser = new AuthUser("u1", "u1@example.com");
        writeCoursesDb();
        // the earlier app's course 32, not moved yet; its phrase 7 and 12 flowers in the cloud
        DatabaseOpener.open(context).execute("insert into OldPhrases (courseID, status) values (32, 0)", new Object[0]);
        RemoteDatabase.getInstance().write("v_1/u1/phrases/32", map("7", map(
                "ed", 1000L, "cg", map("303", 1), "kn", map("hd", 1, "ed", 500L), "ld", 900L)));
        RemoteDatabase.getInstance().write("v_1/u1/earnings/v_1/flowers", 12);
        int flowers = AppPreferences.getFlowers(context);

        // Nothing in the app opens the transfer screen yet: it is hosted on the main screen here.
        MainActivity main = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        SyncFragment transfer = new SyncFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.SectionsFrameContainer, transfer, "transfer").commitNow();
        waitFor(() -> transfer.adapter.items.size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(View.VISIBLE, transfer.allDataContainer.getVisibility());

        // all rows picked, then the transfer button
        DashboardRunTest.tap(transfer.allDataContainer);
        assertTrue(transfer.checkBox.isChecked());
        finishAnimation(transfer.transferButton);
        DashboardRunTest.tap(transfer.transferButton);
        waitFor(() -> transfer.progressModel.finished);

        int moved = AppUtils.gameBit(3, 303);
        assertEquals(moved + " 1 500 900", progress("progressPhrases", 7, 32));
        for (Object row : transfer.adapter.items) {
            assertEquals(3, ((TransferItem) row).status);
        }
        assertEquals(flowers + 12, AppPreferences.getFlowers(context));
        assertEquals(0, ((Number) RemoteDatabase.getInstance().read("v_1/u1/earnings/v_1/flowers")).intValue());
    }

    // Robolectric draws no frames: the transfer button's expand animation is run to its end.
    static void finishAnimation(View view) {
        Animation animation = view.getAnimation();
        if (animation != null) {
            long now = AnimationUtils.currentAnimationTimeMillis();
            Transformation transformation = new Transformation();
            animation.getTransformation(now, transformation);
            animation.getTransformation(now + animation.getDuration() + 1L, transformation);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The earlier app's catalogue (Courses.db): courses 32 and 80, offered to speakers of 80.
    void writeCoursesDb() {
        File file = context.getDatabasePath("Courses.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String statement : BaseDatabaseHelper.readSchema("courses")) {
            db.execSQL(statement);
        }
        db.execSQL("insert into LanguageDescriptors (LanguageID, AppID, DescriptorID, ParamID1) values (32, 4, 2, 2), (80, 4, 2, 1)");
        db.execSQL("insert into LanguageTranslations (LanguageIDFrom, LanguageIdTo, LanguageTitle) values (32, 80, 'Indonesian'), (80, 80, 'English')");
        db.close();
    }
}
