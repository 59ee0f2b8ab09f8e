/*
 * Robolectric test of how the main screen handles an app update, reading the update manager's
 * state straight from its fields. It opens one screen with no update offered and a second after
 * setting the static Settings2.updateOffered flag, then idles the main looper so the posted
 * download work runs. It finds the prompt's message and Restart button by their visible text.
 * Screens opened through OpenScreens.add are closed in the @After hook, and the hook also resets
 * the static flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-app update: the main screen asks the update service at its start; without an update it
 * only listens; an update that the store has is downloaded, then the screen prompts once (status
 * 11), and Restart asks the service to install it.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallStateListenerTest {
    // the main screens a test opens are closed after it, so that none stays on the app's event bus
    @org.junit.After
    public void closeScreens() {
        OpenScreens.closeAll();
        // The flag is static, so without this reset an offer set here would still be on in every
        // later test in the same JVM.
        Settings2.updateOffered = false;
    }

    @Test
    public void anUpdateTheStoreHasIsDownloadedAndPromptsOnce() {
        // With no offer, the first screen only registers a listener: exactly one, and no update is
        // marked ready.
        MainActivity current = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        assertFalse(current.updateReady);
        assertEquals(1, current.updateManager.registry.listeners.size());

        // the store has a newer version
        Settings2.updateOffered = true;
        MainActivity activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        Settings2 updates = activity.updateManager;
        // Runs the work the screen posted to the main looper, so the download and the prompt are
        // done before the assertions read their state.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.updateReady);
        // Once the update is downloaded, the listener is removed and the registry stops receiving.
        assertTrue(updates.registry.listeners.isEmpty());
        assertFalse(updates.registry.receiving);

        // A null here means the Restart text is not on screen, and the click below then fails the
        // test with a NullPointerException.
        View restart = find(activity.getWindow().getDecorView(), activity.getString(R.string.update_ready_restart));
        assertTrue(find(activity.getWindow().getDecorView(), activity.getString(R.string.update_ready_message)) != null);
        restart.performClick();
        assertTrue(updates.installRequested);
    }

    /**
     * Depth-first, pre-order search for the first TextView whose text equals the given string,
     * returning null if none does. contentEquals compares characters, so styled or Spannable text
     * still matches a plain String.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
