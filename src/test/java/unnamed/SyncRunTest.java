/*
 * Tests the sign-in sync from the main screen against the auth object's fields and RemoteDatabase,
 * whose data is addressed by slash-separated paths. signIn sets the account, posts the event that
 * opens the sign-in and waits until this test's EventBus subscriber has seen sync downloads for
 * apps 2 and 3. Local progress is read straight from the progress tables with SQL, and cloud data
 * is read by path. Databases, FirestoreClient and the courses helper are process-wide singletons,
 * so @Before resets them and registers the test on the bus, and @After unregisters it and signs
 * out. forgetDatabases has to run before database files are deleted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import com.google.firebase.auth.FirebaseAuth;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.SplashActivity;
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
 * The sync of a user who signs in (the sign-in and cloud database stand-ins) on the main screen:
 * the guest's progress becomes the user's and goes up; on a fresh install, signed in again, it
 * comes down the same; a second account starts clean. And the transfer screen moves the earlier
 * app's progress and flowers.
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
        // Only downloads made by a sync are counted, so other downloads cannot end signIn's wait
        // early.
        if (event.fromSync) {
            downloaded.add(event.progress);
        }
    }

    @Before
    public void nobodySignedIn() {
        FirebaseAuth.getInstance().currentUser = null;
        FirebaseAuth.getInstance().account = null;
        // the sync reaches the cloud through FirestoreClient: made again on the app's database,
        // which a test before may have replaced (RemoteDatabase.databases)
        FirestoreClient.instance = null;
        // Cloud data and watchers left by an earlier test are removed, so every test starts with
        // an empty cloud.
        RemoteDatabase.getInstance().root.clear();
        RemoteDatabase.getInstance().watchers.clear();
        forgetDatabases();
        CoursesDatabaseHelper.instance = null;
        // Registration is what lets onDownload receive DownloadEvents; signOut undoes it.
        EventBus.getDefault().register(this);
    }

    @After
    public void signOut() {
        EventBus.getDefault().unregister(this);
        FirebaseAuth.getInstance().currentUser = null;
        FirebaseAuth.getInstance().account = null;
    }

    static void forgetDatabases() {
        // Open handles are closed and the singletons nulled, so the next open creates fresh
        // handles on the files that exist at that point.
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
        // Each round first idles the main looper, so the sync's main-thread callbacks can run, and
        // then sleeps 10 ms. After 1000 rounds (about ten seconds) it returns without failing.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Arguments alternate between key and value: map("hd", 1, "ed", 500L) gives {hd=1, ed=500}. An
     * odd count throws when pairs[i + 1] runs past the end.
     */
    static Map<String, Object> map(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    // games played and answered right, known state and since when, learned day of a word or
    // phrase; null when the current user has none
    String progress(String table, int id, int course) {
        // Only the id and course are bound; the table name is concatenated, so it must be one of
        // the progress tables.
        Cursor row = DatabaseOpener.open(context).rawQuery("Select gamesPlayedStatus, gamesBestAnswerStatus, isKnow, knowEd, learnedDay from " + table + " where p_WP_ID = ? and languageID = ?",
                new String[]{String.valueOf(id), String.valueOf(course)});
        // The columns are joined with spaces, so for the guest's word 15 this gives the two game
        // masks followed by "1 500 900". Comparing these strings compares all five columns at
        // once.
        String values = row.moveToFirst() ? row.getInt(0) + " " + row.getInt(1) + " " + row.getInt(2) + " " + row.getLong(3) + " " + row.getLong(4) : null;
        row.close();
        return values;
    }

    // The app started by its launcher (which counts the start), on to the main screen it opens.
    static MainActivity startApp(Context context) {
        // The guest database's native language is set to 80 before the splash screen reads it;
        // commit writes synchronously.
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putInt("pref_native_language_code_languages_user_data.db", 80).commit();
        SplashActivity splash = OpenScreens.add(Robolectric.buildActivity(SplashActivity.class).setup()).get();
        // The main screen is built from the intent the splash screen started, so it gets the same
        // extras.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return OpenScreens.add(Robolectric.buildActivity(MainActivity.class, next).setup()).visible().get();
    }

    // The user picks account uid in the sign-in, which the main screen opens when asked to
    // (event 18, as the sign-in popups post it); the sync that follows has brought the data down.
    void signIn(String uid) throws InterruptedException {
        downloaded.clear();
        FirebaseAuth.getInstance().account = new AuthUser(uid, uid + "@example.com");
        AnalyticsLogger.post(18, AppEventBus.getInstance());
        waitFor(() -> downloaded.contains(2) && downloaded.contains(3));
        // After a sync the current database is named after the uid, e.g. "u1.db".
        assertEquals(uid + ".db", AppPreferences.getCurrentUserDb(context));
    }

    // The guest played: word 15 of course 32 answered right in games 203 and 205, known; word 16
    // played in game 204 but never answered right.
    void guestPlays() {
        // The guest's answered games are the OR of the bits for games 203 and 205.
        int games = AppUtils.gameBit(2, 203) | AppUtils.gameBit(2, 205);
        // Word 15 uses the same mask for played and best answered, and its timestamp column also
        // carries game 410's bit. Word 16 has only game 204 played, 0 best answered and not known.
        DatabaseOpener.open(context).execute("insert into progressWords (p_WP_ID, languageID, gamesPlayedStatus, gamesBestAnswerStatus, isKnow, knowEd, learnedDay, timestamp) values (15, 32, ?, ?, 1, 500, 900, ?), (16, 32, ?, 0, 0, 0, 0, ?)",
                new Object[]{games, games, games | AppUtils.gameBit(2, 410), AppUtils.gameBit(2, 204), AppUtils.gameBit(2, 204)});
    }

    @Test
    public void signingInUploadsTheGuestsProgressAndAFreshInstallGetsItBack() throws Exception {
        startApp(context);
        guestPlays();
        // The guest's row is captured before sign-in, so both the upload and the later download
        // can be compared with it.
        String known = progress("progressWords", 15, 32);

        // Signed in, as a user the cloud has no courses of (what SyncListener decides from is/cc):
        // the guest's progress becomes the user's and is uploaded.
        signIn("u1");
        assertEquals(known, progress("progressWords", 15, 32));
        // The uploaded cloud fields match the guest's row: kn/hd holds isKnow 1, kn/ed holds
        // knowEd 500 and cg/205 records game 205 as answered right.
        assertEquals(1, ((Number) RemoteDatabase.getInstance().read("v1/users/u1/wp/2/32/15/kn/hd")).intValue());
        assertEquals(500L, ((Number) RemoteDatabase.getInstance().read("v1/users/u1/wp/2/32/15/kn/ed")).longValue());
        assertEquals(1, ((Number) RemoteDatabase.getInstance().read("v1/users/u1/wp/2/32/15/cg/205")).intValue());

        // A fresh install (no databases, no settings) signed in again: the cloud knows the user
        // (is/cc), so the user's data comes down; the word only played is played still.
        OpenScreens.closeAll();
        // Screens are closed and handles released before the files are deleted, and clearing the
        // preferences removes the current user database name too.
        FirebaseAuth.getInstance().currentUser = null;
        forgetDatabases();
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        // This is a precondition: the user's is/cc record must exist so the sync treats u1 as
        // known and downloads instead of uploading.
        assertNotNull(RemoteDatabase.getInstance().read("v1/users/u1/is/cc"));
        startApp(context);
        assertNull(progress("progressWords", 15, 32));
        signIn("u1");
        assertEquals(known, progress("progressWords", 15, 32));
        // The first field is gamesPlayedStatus; word 16 comes back with only game 204's bit, even
        // though it was never answered right.
        assertEquals(AppUtils.gameBit(2, 204), Integer.parseInt(progress("progressWords", 16, 32).split(" ")[0]));
    }

    @Test
    public void aSecondAccountStartsCleanAfterTheFirstIsRemoved() throws Exception {
        MainActivity main = startApp(context);
        guestPlays();
        signIn("u1");

        // the first account is removed in the account settings (hosted on the main screen here)
        AccountSettingsFragment account = new AccountSettingsFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.SectionsFrameContainer, account, "account").commitNow();
        // Removing the account here must leave nothing that the next sign-in could pick up.
        account.removeAccount();

        // the next account has nothing of the first, here or in its cloud data
        signIn("u2");
        assertNull(progress("progressWords", 15, 32));
        // The cloud data is also kept apart: u2 has nothing under word 15, while u1's data is
        // still there.
        assertNull(RemoteDatabase.getInstance().read("v1/users/u2/wp/2/32/15"));
        assertNotNull(RemoteDatabase.getInstance().read("v1/users/u1/wp/2/32/15"));
    }

    @Test
    public void theTransferScreenMovesTheEarlierAppsPhrasesAndFlowers() throws Exception {
        // This test skips the splash screen, so it sets the signed-in user's database and its
        // native language itself.
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putString("current_user_db", "u1.db").putInt("pref_native_language_code_u1.db", 80).commit();
        FirebaseAuth.getInstance().currentUser = new AuthUser("u1", "u1@example.com");
        // Courses.db has to exist before the transfer screen opens, because the screen reads the
        // earlier app's courses from it.
        writeCoursesDb();
        // the earlier app's course 32, not moved yet; its phrase 7 and 12 flowers in the cloud
        DatabaseOpener.open(context).execute("insert into OldPhrases (courseID, status) values (32, 0)", new Object[0]);
        // The earlier app's phrase 7 is stored in the cloud under the v_1 path: game 303 right,
        // known 1 since 500, learned day 900.
        RemoteDatabase.getInstance().write("v_1/u1/phrases/32", map("7", map(
                "ed", 1000L, "cg", map("303", 1), "kn", map("hd", 1, "ed", 500L), "ld", 900L)));
        RemoteDatabase.getInstance().write("v_1/u1/earnings/v_1/flowers", 12);
        // The count from before the transfer lets the check below confirm that the 12 flowers are
        // added to it.
        int flowers = AppPreferences.getFlowers(context);

        // Nothing in the app opens the transfer screen yet: it is hosted on the main screen here.
        MainActivity main = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        SyncFragment transfer = new SyncFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.SectionsFrameContainer, transfer, "transfer").commitNow();
        // There is one row for the flowers and one for course 32; row 0 is the flowers' row, as
        // the description check below shows.
        waitFor(() -> transfer.adapter.items.size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(View.VISIBLE, transfer.allDataContainer.getVisibility());

        // all rows picked, then the transfer button
        DashboardRunTest.tap(transfer.allDataContainer);
        assertTrue(transfer.checkBox.isChecked());
        // The button's expand animation is run to its end before the tap, so the button is in its
        // final state when touched.
        finishAnimation(transfer.transferButton);
        DashboardRunTest.tap(transfer.transferButton);
        waitFor(() -> transfer.progressModel.finished);

        // Moved phrases count as app 3, so game 303 from the cloud's cg becomes gameBit(3, 303) in
        // both game masks.
        int moved = AppUtils.gameBit(3, 303);
        // The expected row is built from the cloud data: game 303 played and right, known 1,
        // knowEd 500, learned day 900.
        assertEquals(moved + " " + moved + " 1 500 900", progress("progressPhrases", 7, 32));
        for (Object row : transfer.adapter.items) {
            // Every row, flowers included, must end with status 3.
            assertEquals(3, ((TransferItem) row).status);
        }
        // the flowers' row shows how many were moved
        assertEquals(context.getString(R.string.transfer_item_description_sync_flowers, "12"), ((TransferItem) transfer.adapter.items.get(0)).description);
        assertEquals(flowers + 12, AppPreferences.getFlowers(context));
        // The cloud's flower count is set to 0 once it has been added locally, so a second
        // transfer cannot add the same flowers again.
        assertEquals(0, ((Number) RemoteDatabase.getInstance().read("v_1/u1/earnings/v_1/flowers")).intValue());
    }

    // Robolectric draws no frames: the transfer button's expand animation is run to its end.
    static void finishAnimation(View view) {
        Animation animation = view.getAnimation();
        if (animation != null) {
            long now = AnimationUtils.currentAnimationTimeMillis();
            Transformation transformation = new Transformation();
            // With no start time set, the first call starts the animation now; the second call,
            // one millisecond past its duration, ends it and runs its end handling.
            animation.getTransformation(now, transformation);
            animation.getTransformation(now + animation.getDuration() + 1L, transformation);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The earlier app's catalogue (Courses.db): courses 32 and 80, offered to speakers of 80.
    void writeCoursesDb() {
        File file = context.getDatabasePath("Courses.db");
        // The databases directory may not exist yet on a fresh Robolectric app, and
        // openOrCreateDatabase needs it.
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
