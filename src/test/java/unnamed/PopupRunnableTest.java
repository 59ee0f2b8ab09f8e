package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupRunnableTest {

    /** A screen of the main activity whose popups the runnables open. */
    public static class Host extends PopupHost {
        public Boolean refreshedWith;

        @Override
        public void refreshContent(boolean animate) {
            refreshedWith = animate;
        }
    }

    private Host hostOnMainActivity(FragmentManager[] manager) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host host = new Host();
        main.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        manager[0] = main.getSupportFragmentManager();
        return host;
    }

    @Test
    public void actionsOneAndTwoOpenTheirPopupsInTheMainActivity() {
        FragmentManager[] manager = new FragmentManager[1];
        Host host = hostOnMainActivity(manager);

        new PopupRunnable(host, (byte) 1).run();
        manager[0].executePendingTransactions();
        Fragment goal = manager[0].findFragmentByTag("DailyGoal");
        assertTrue(goal instanceof DailyGoalScreen);
        assertEquals(R.id.popup_menu_container, goal.getId());
        assertEquals(4, goal.getArguments().getInt("openFrom"));

        new PopupRunnable(host, (byte) 2).run();
        manager[0].executePendingTransactions();
        Fragment speed = manager[0].findFragmentByTag("PlayBackSpeed");
        assertTrue(speed instanceof PlaybackSpeedScreen);
        assertEquals(R.id.popup_menu_container, speed.getId());
        assertEquals(4, speed.getArguments().getInt("openFrom"));
    }

    @Test
    public void anyOtherActionRefreshesTheHostWithAnimation() {
        FragmentManager[] manager = new FragmentManager[1];
        Host host = hostOnMainActivity(manager);

        new PopupRunnable(host, (byte) 3).run();
        assertEquals(Boolean.TRUE, host.refreshedWith);
    }
}
