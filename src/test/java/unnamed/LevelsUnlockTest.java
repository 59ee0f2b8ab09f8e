/*
 * Robolectric test of DialogCoordinator's offer of unlockable levels for app 2. The @Before step
 * clears the three database singletons, enables the user-levels preference and builds Courses.db
 * from the "courses" schema. It adds a descriptor row for the native language and one for the
 * learned language, then stores a device level of 3 through DatabaseManager. getUnlockedLevelGap
 * derives the number to offer. Each test drives showLevelsUnlockDialog and reads the coordinator's
 * currentDialog and levelsDialog fields, the latest shadow dialog and the stored level.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dialog coordinator offers the new levels of the course (the courses database's descriptors
 * against the levels on the device); unlocking them claims them, so they are not offered again.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelsUnlockTest {
    // the main screens a test opens are closed after it, so that none stays on the app's event bus
    @org.junit.After
    public void closeScreens() {
        OpenScreens.closeAll();
    }


    private MainActivity activity;
    private int languageId;
    private int nativeLanguageId;

    @Before
    public void setUp() {
        // Without clearing these, a database opened by an earlier test would be reused and the
        // file written below would not be read.
        CoursesDatabaseHelper.instance = null;
        DatabaseManager.instance = null;
        DbManager.instance = null;
        activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).get();
        // The offer depends on this preference being on;
        // offeredOnlyWhenLevelsAreAvailableToTheUser turns it off.
        activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_user_levels_availability", true).commit();
        languageId = AppUtils.getLanguageId(activity);
        nativeLanguageId = PrefsUtils.getNativeLanguageCode(activity);
        // the courses database: 8 word levels with translations in the native language and 8
        // with sounds of the learned one
        java.io.File courses = activity.getDatabasePath("Courses.db");
        // openOrCreateDatabase fails if the databases directory does not exist yet.
        courses.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(courses, null);
        for (String statement : BaseDatabaseHelper.readSchema("courses")) {
            db.execSQL(statement);
        }
        // Both rows give ParamID1 and ParamID2 as 8 for app 2, one row per language id.
        db.execSQL("INSERT INTO LanguageDescriptors (LanguageID, AppID, DescriptorID, ParamID1, ParamID2) VALUES (?, 2, 1, 8, 8)", new Object[]{nativeLanguageId});
        db.execSQL("INSERT INTO LanguageDescriptors (LanguageID, AppID, DescriptorID, ParamID1, ParamID2) VALUES (?, 2, 1, 8, 8)", new Object[]{languageId});
        db.close();
        // the device has 3 word levels
        DatabaseManager.getInstance(activity).setLevel(2, nativeLanguageId, languageId, 3);
    }

    @Test
    public void unlockAndClaim() {
        DialogCoordinator coordinator = new DialogCoordinator();
        // 8 levels described minus the 3 on the device gives a gap of 5.
        assertEquals(5, DialogCoordinator.getUnlockedLevelGap(activity, 2));

        coordinator.showLevelsUnlockDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(coordinator.currentDialog instanceof LevelsUnlockListener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text is the words string formatted with the gap, here 5.
        assertEquals(activity.getString(R.string.levels_unlock_words, 5),
                ((TextView) dialog.findViewById(R.id.levelsUnlockText)).getText().toString());

        // Claiming raises the stored level from 3 to 8, so the gap drops to 0 and the coordinator
        // clears both dialog fields.
        dialog.findViewById(R.id.claimBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(coordinator.currentDialog);
        assertNull(coordinator.levelsDialog);
        assertEquals(8, DatabaseManager.getInstance(activity).getLevel(2, nativeLanguageId, languageId));
        assertEquals(0, DialogCoordinator.getUnlockedLevelGap(activity, 2));

        // nothing is left to offer
        coordinator.showLevelsUnlockDialog(activity);
        // With a gap of 0, no dialog is built at all.
        assertNull(coordinator.levelsDialog);
    }

    @Test
    public void closedWithoutUnlockingStaysOffered() {
        DialogCoordinator coordinator = new DialogCoordinator();
        coordinator.showLevelsUnlockDialog(activity);
        // Dismissing the dialog leaves the stored level at 3, so the same 5 levels are still
        // offered.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(coordinator.currentDialog);
        assertEquals(3, DatabaseManager.getInstance(activity).getLevel(2, nativeLanguageId, languageId));
        assertEquals(5, DialogCoordinator.getUnlockedLevelGap(activity, 2));
    }

    @Test
    public void offeredOnlyWhenLevelsAreAvailableToTheUser() {
        activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_user_levels_availability", false).commit();
        DialogCoordinator coordinator = new DialogCoordinator();
        coordinator.showLevelsUnlockDialog(activity);
        assertNull(coordinator.levelsDialog);
    }

    @Test
    public void aGapOfAllTheLevelsIsNotOffered() {
        // none of the 8 levels on the device: a gap of 8 is not below the level count
        DatabaseManager.instance = null;
        activity.deleteDatabase("levels_info.db");
        DialogCoordinator coordinator = new DialogCoordinator();
        assertEquals(8, DialogCoordinator.getUnlockedLevelGap(activity, 2));
        coordinator.showLevelsUnlockDialog(activity);
        assertNull(coordinator.levelsDialog);
    }
}
