/*
 * Checks where the splash screen leads. With a native language stored, the splash finishes and
 * starts MainActivity, which shows the learn tab and its dashboard; without one, it starts the
 * onboarding. Each main screen is registered with OpenScreens so that the After method can close
 * it.
 */
package com.norvotix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvotix.indonesian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    // the main screens a test opens are closed after it, so that none stays on the app's event bus
    @org.junit.After
    public void closeScreens() {
        unnamed.OpenScreens.closeAll();
    }


    @Test
    public void splashGoesOnToMainActivityWithItsTabs() {
        // Storing the native language code is the only setup that differs from the first-start
        // test; commit writes it before the splash is built, and with it the splash goes to
        // MainActivity.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("languages_preferences", 0).edit()
                .putInt("pref_native_language_code_languages_user_data.db", 80).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The Intent the splash started is passed on, so MainActivity is built with the same
        // extras it would get on a real launch.
        MainActivity main = unnamed.OpenScreens.add(Robolectric.buildActivity(MainActivity.class, next).setup()).get();
        assertNotNull(main.findViewById(R.id.SectionsFrameContainer));
        // Five bottom navigation items, with the learn tab and the dashboard fragment shown first.
        assertEquals(5, main.bottomNav.getMenu().size());
        assertEquals(R.id.dash_menu_learn, main.currentTab);
        assertTrue(main.currentFragment instanceof unnamed.DashboardFragment);
    }

    @Test
    public void aFirstStartGoesToTheOnboarding() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(unnamed.OnboardingActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
