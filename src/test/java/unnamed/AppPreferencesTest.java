/*
 * Tests, under Robolectric's application context, how AppPreferences stores the native language
 * code and tutorial flags and counts. The first test shows that the language code is keyed to the
 * current user database. When a user's own key is unset, reads fall back to the guest's value, and
 * writes go to that user's key only. The second test shows the default of each tutorial scene and
 * that counts are kept apart by action and scene.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void theNativeLanguageIsKeptPerUserAndASignedInUserStartsFromTheGuests() {
        // Robolectric gives each test a fresh application with empty preferences, so the first
        // unset check holds here.
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AppPreferences.isNativeLanguageUnset(context));
        AppPreferences.setNativeLanguageCode(context, 6);
        assertFalse(AppPreferences.isNativeLanguageUnset(context));

        // a sign-in: the user's own key is unset, the code read falls back to the guest's
        AppPreferences.setCurrentUserDb(context, "u42");
        // The stored user gains a .db suffix, the same form as the guest's languages_user_data.db.
        // Setting languages_user_data below therefore returns to the guest that was current at the
        // start.
        assertEquals("u42.db", AppPreferences.getCurrentUserDb(context));
        assertTrue(AppPreferences.isNativeLanguageUnset(context));
        // u42 has no code of its own yet, so this 6 is the guest's value read through.
        assertEquals(6, AppPreferences.getNativeLanguageCode(context));
        AppPreferences.setNativeLanguageCode(context, 17);
        assertEquals(17, AppPreferences.getNativeLanguageCode(context));

        // back to the guest, whose code the user's did not change
        AppPreferences.setCurrentUserDb(context, "languages_user_data");
        // The 17 was written under u42's key only, so the guest still reads the 6 it set first.
        assertEquals(6, AppPreferences.getNativeLanguageCode(context));
    }

    @Test
    public void tutorialScenesAndCounts() {
        Context context = RuntimeEnvironment.getApplication();
        // tutorials are on (scene 2) until turned off; a step is unseen until marked; scene 4 is
        // always seen
        assertTrue(AppPreferences.isTutorialScene(context, 2));
        assertFalse(AppPreferences.isTutorialScene(context, 5));
        AppPreferences.setTutorialScene(context, 5, true);
        AppPreferences.setTutorialScene(context, 2, false);
        AppPreferences.setTutorialScene(context, 4, false);
        assertTrue(AppPreferences.isTutorialScene(context, 5));
        assertFalse(AppPreferences.isTutorialScene(context, 2));
        assertTrue(AppPreferences.isTutorialScene(context, 4));

        // a count is kept per action and scene (a game's per course)
        AppPreferences.incrementTutorialCount(2, context, -1);
        AppPreferences.incrementTutorialCount(2, context, -1);
        // Two increments of action 2 under scene -1 give 2. The same action under scene 32, and
        // action 3 under scene -1, each keep a separate count that starts at 0.
        assertEquals(2, AppPreferences.getTutorialCount(2, context, -1));
        assertEquals(0, AppPreferences.getTutorialCount(2, context, 32));
        assertEquals(0, AppPreferences.getTutorialCount(3, context, -1));
    }
}
