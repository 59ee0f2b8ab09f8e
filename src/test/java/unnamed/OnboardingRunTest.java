/*
 * Robolectric test that walks a first run from SplashActivity through OnboardingActivity to
 * MainActivity. It follows each started intent through the shadow activity and reads the
 * OnboardingFragment's currentStep after each tap: 3, then 6, then 32. Buttons are pressed with
 * real touch events, so a disabled button really does refuse the tap. Rows in the lists are
 * clicked only after their holders are bound. The test then checks the stored language and
 * reasons, and that a second splash skips onboarding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.SplashActivity;
import com.norvotix.indonesian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingRunTest {

    @Test
    public void firstRunGoesThroughOnboardingToTheMainScreenAndKeepsTheChoices() {
        // A first run: no preferences saved, so the splash opens the onboarding.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash does not open onboarding itself; the shadow records the intent, and the test
        // builds the next activity from it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, next).setup().visible().get();
        idle();
        OnboardingFragment onboarding = (OnboardingFragment) activity.getSupportFragmentManager().findFragmentByTag("onboarding_fragment");
        assertEquals(3, onboarding.currentStep());

        // No language picked yet: going on is refused (the next button is off, a tap does nothing).
        assertFalse(onboarding.nextButton.isEnabled());
        // performClick would run the button's listener even while it is disabled, so only a real
        // touch tests the refusal.
        tap(onboarding.nextButton);
        idle();
        assertEquals(3, onboarding.currentStep());

        // Pick a native language (the row of id 6 in the app's list), then go on.
        int position = indexOf(AppUtils.LANGUAGE_IDS, 6);
        RecyclerView languages = activity.findViewById(R.id.on_boarding_select_language_recycler_view);
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so the row is
        // scrolled into view and laid out first.
        languages.scrollToPosition(position);
        idle();
        languages.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        assertTrue(onboarding.nextButton.isEnabled());
        tap(onboarding.nextButton);
        idle();
        assertEquals(6, onboarding.currentStep());

        // Tick two reasons (rows 0 and 3) and go on.
        RecyclerView reasons = activity.findViewById(R.id.on_boarding_screen_recycler_view);
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        reasons.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertTrue(onboarding.nextButton.isEnabled());
        tap(onboarding.nextButton);
        idle();
        // Two ticked reasons are enough to enable the next button, which takes the fragment to
        // step 32.
        assertEquals(32, onboarding.currentStep());

        // The type-3 step's OK button: past the offer, the main screen opens.
        tap(activity.findViewById(R.id.ok_button));
        idle();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The onboarding activity finishes once the main screen is started, so the back button
        // does not return to it.
        assertTrue(activity.isFinishing());

        // The choices are kept.
        assertFalse(AppPreferences.isNativeLanguageUnset(activity));
        assertEquals(6, AppPreferences.getNativeLanguageCode(activity));
        // The ticked rows are stored as a comma-separated list: rows 0 and 3 give "0,3".
        assertEquals("0,3", activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getString("pref_onboarding_why_learn_languages_user_data.db", null));

        // A second run goes straight to the main screen.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the list position of a language id and fails the test if the id is not in the list.
     */
    private static int indexOf(int[] ids, int id) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i;
            }
        }
        throw new AssertionError("no language " + id);
    }

    // A press and release inside the view, as a user taps (a disabled view takes no click;
    // PressFadeTouchListener acts on the release).
    private static void tap(View view) {
        // Both events share the same down time and event time, and (5, 5) lies inside any view
        // larger than 5 pixels.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
