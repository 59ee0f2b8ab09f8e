/*
 * Robolectric test of the main screen's bottom tabs, checked through the fragment manager and
 * MainActivity's currentTab and currentFragment fields. The tap helper clicks a bottom-bar item
 * and idles the looper; shown then checks that the tab's fragment is added, visible and placed in
 * SectionsFrameContainer. The Learn dashboard is only hidden when another tab opens, while every
 * other tab's fragment is removed. The More list's rows are read by their child index: Font first
 * and Sound fourth. The tall-screen qualifier is what keeps all four rows laid out. Screens are
 * closed and open databases forgotten around each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a screen tall enough for the More list's rows to show at once
@Config(qualifiers = "h800dp")
public class MainTabsRunTest {
    // the main screens a test opens are closed after it, so that none stays on the app's event bus
    @org.junit.After
    public void closeScreens() {
        OpenScreens.closeAll();
    }


    @Before
    public void forgetDatabases() {
        // Each test opens its own main screen, so database handles from earlier tests are dropped
        // first.
        DashboardRunTest.forgetOpenDatabases();
    }

    @Test
    public void eachTabShowsItsScreenAndTheLearnScreenWaitsHidden() throws Exception {
        // a user past the onboarding: the app opens on the main screen, the Learn tab showing
        Context context = RuntimeEnvironment.getApplication();
        // Storing a native language code is what takes the app straight to the main screen; 80 is
        // only the stored value.
        context.getSharedPreferences("languages_preferences", 0).edit()
                .putInt("pref_native_language_code_languages_user_data.db", 80).commit();
        MainActivity activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).get();
        idle();
        DashboardFragment learn = (DashboardFragment) shown(activity, R.id.dash_menu_learn, DashboardFragment.class);
        // Joining the dashboard's generator thread lets it finish building before the looper runs
        // the results it posted.
        learn.builder.activeGenerator.join();
        idle();

        // the Learn screen is only hidden; the screen of each other tab takes the place of the last
        Fragment you = tap(activity, R.id.dash_menu_you, YouFragment.class);
        assertTrue(learn.isAdded() && learn.isHidden());
        // leaving the Learn tab counts for its words guide (shown while the count is 0)
        assertEquals(1, AppPreferences.getTutorialCount(2, activity, -1));
        Fragment tools = tap(activity, R.id.dash_menu_tools, ToolsFragment.class);
        // Unlike Learn, the You screen is removed when another tab replaces it.
        assertFalse(you.isAdded());
        Fragment store = tap(activity, R.id.dash_menu_store, StoreFragment.class);
        assertFalse(tools.isAdded());
        assertTrue(learn.isAdded() && learn.isHidden());
        // Going back to Learn shows the same hidden instance again rather than a new one.
        assertSame(learn, tap(activity, R.id.dash_menu_learn, DashboardFragment.class));
        assertFalse(store.isAdded());
        learn.builder.activeGenerator.join();
        idle();

        // the More tab shows its list
        Fragment more = tap(activity, R.id.dash_menu_more, MoreFragment.class);
        // getChildCount counts only the rows laid out, which is why the class uses the tall-screen
        // qualifier.
        RecyclerView list = more.getView().findViewById(R.id.recycle_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.more_menu_item_title)).getText().toString());
        }
        // This row order is what fontIcon (row 0) and soundRow (row 3) rely on.
        assertEquals(Arrays.asList(activity.getString(R.string.more_menu_item_font), activity.getString(R.string.m_m_i_t),
                activity.getString(R.string.more_menu_item_app_animations), activity.getString(R.string.more_menu_item_sound)), titles);
    }

    @Test
    public void theFontRowSwitchesTheFontSizeAndTheRowShowsIt() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", 0).edit()
                .putInt("pref_native_language_code_languages_user_data.db", 80).commit();
        MainActivity activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).get();
        idle();
        Fragment more = tap(activity, R.id.dash_menu_more, MoreFragment.class);
        assertEquals(R.drawable.logo_font_1, fontIcon(more));

        // the Font row: the other font size is kept, and the tab is built again with it
        ((RecyclerView) more.getView().findViewById(R.id.recycle_view)).getChildAt(0).performClick();
        idle();
        assertEquals(2, AppPreferences.getTextFontDimension(activity));
        Fragment again = shown(activity, R.id.dash_menu_more, MoreFragment.class);
        // The More tab is rebuilt with a new fragment, so references to the old one go stale after
        // a font change.
        assertTrue(again != more);
        assertEquals(R.drawable.logo_font_2, fontIcon(again));
    }

    static int fontIcon(Fragment more) {
        RecyclerView list = more.getView().findViewById(R.id.recycle_view);
        ImageView icon = list.getChildAt(0).findViewById(R.id.more_menu_item_icon);
        // The shadow records the resource id the drawable was inflated from, which lets the test
        // compare it with R.drawable constants.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theSoundRowShowsTheStoredSettingAfterARestart() {
        // the sound turned off on the More tab's Sound row
        MainActivity activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).get();
        idle();
        soundRow(tap(activity, R.id.dash_menu_more, MoreFragment.class)).performClick();
        assertFalse(AppUtils.isSoundOn(activity));
        // Closing the screen before a new activity is built stands in for the app being restarted.
        OpenScreens.closeAll();

        // a restart: a new process starts with the sound on until the stored setting is read
        SoundState.state = 1;
        activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).get();
        idle();
        // An unchecked switch shows that the new screen read the stored setting instead of keeping
        // the in-memory state.
        assertFalse(((android.widget.CompoundButton) soundRow(tap(activity, R.id.dash_menu_more, MoreFragment.class))
                .findViewById(R.id.more_menu_item_switch)).isChecked());
    }

    // The More list's last row, the sound.
    static android.view.View soundRow(Fragment more) {
        RecyclerView list = more.getView().findViewById(R.id.recycle_view);
        // Index 3 is valid only while all four rows are laid out, in the order checked in the
        // first test.
        return list.getChildAt(3);
    }

    // A tap on the tab's item of the bottom bar; the tab's screen then shows.
    static Fragment tap(MainActivity activity, int tabId, Class<?> screen) {
        // A tap goes through the bottom bar's own item, the same path a user's tap takes.
        activity.bottomNav.findViewById(tabId).performClick();
        idle();
        return shown(activity, tabId, screen);
    }

    // The tab's screen is the current one, in SectionsFrameContainer under the tab's tag.
    static Fragment shown(MainActivity activity, int tabId, Class<?> screen) {
        // Each tab's fragment is tagged with its menu id, so tabs can be found without holding
        // onto references.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + tabId);
        assertTrue(screen.getSimpleName() + " for tab " + tabId, screen.isInstance(fragment));
        assertTrue(fragment.isAdded() && !fragment.isHidden());
        // The fragment's root view must sit directly in SectionsFrameContainer, not in some other
        // container.
        assertSame(activity.findViewById(R.id.SectionsFrameContainer), fragment.getView().getParent());
        assertEquals(tabId, activity.currentTab);
        assertSame(fragment, activity.currentFragment);
        return fragment;
    }

    static void idle() {
        // idleFor moves the clock ahead 100 ms and runs the tasks that fall due, which idle()
        // alone leaves waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
