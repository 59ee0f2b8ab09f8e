/*
 * Robolectric tests of the main screen's You tab. The first seeds the progress database with game
 * answers and checks the word and phrase counts, and the chart shares, that the progress card
 * derives from them. The second saves a session and checks the achievements panel opened from the
 * performance list. Both switch the bottom navigation to the You tab and find the YouFragment by
 * the tag built from that menu item's id. The main looper is idled by hand between steps so that
 * transactions and layouts run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsRunTest {
    // the main screens a test opens are closed after it, so that none stays on the app's event bus
    @org.junit.After
    public void closeScreens() {
        // Runs after each test and closes the activity the test added to OpenScreens.
        OpenScreens.closeAll();
    }


    @Before
    public void forgetDatabases() {
        // Runs before each test, ahead of the progress rows the first test inserts.
        DashboardRunTest.forgetOpenDatabases();
    }

    @Test
    public void theYouTabSumsTheWordsAndPhrasesLearnedAndBeingLearned() throws Exception {
        // Counting each item once gives four items: word 1 (three right) is learned, words 2 and 3
        // are being learned, and phrase 7 (three right) is learned. That makes words 1 learned and
        // 2 being learned, and phrases 1 and 0.
        Context context = RuntimeEnvironment.getApplication();
        // a few games of the course (32): word 1 right three times (learned), word 2 right once
        // and wrong once, word 3 wrong (both being learned), phrase 7 right three times
        ProgressDatabase.getInstance(context).open().execSQL("insert into gameAnswers values "
                + "(32, 2, 1, 1, 1, 1, 1, 900), (32, 2, 1, 1, 1, 1, 1, 900), (32, 2, 1, 1, 1, 1, 1, 900), "
                + "(32, 2, 1, 1, 1, 2, 1, 900), (32, 2, 1, 1, 1, 2, 0, 900), (32, 2, 1, 1, 1, 3, 0, 900), "
                + "(32, 3, 1, 1, 1, 7, 1, 900), (32, 3, 1, 1, 1, 7, 1, 900), (32, 3, 1, 1, 1, 7, 1, 900)");
        // the progress card shows its sums to premium learners only
        AppPreferences.setPremium(context, true);

        MainActivity activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        // Lets the main screen finish starting up before the tab is switched.
        shadowOf(Looper.getMainLooper()).idle();
        activity.bottomNav.setSelectedItemId(R.id.dash_menu_you);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // The bottom navigation's fragments are tagged "dash_bottom_fragment_" plus the menu item
        // id.
        YouFragment you = (YouFragment) activity.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_you);
        // The first adapter item is the progress card. Its data object is filled in place, which
        // is why the same reference is polled below.
        ItemData progress = you.adapter.items.get(0).data;
        // Polls at most 50 times, each round a 100 ms sleep for the reading thread plus 100 ms of
        // looper time to deliver its result. That is about 5 s of wall time before the assertion
        // reports a miss.
        for (int i = 0; i < 50 && progress.scoreEntries.size() < 3; i++) {
            // the scores are read on a thread of their own
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertEquals(3, progress.scoreEntries.size());
        // Entries 1 and 2 are words and phrases; entry 0 is not checked here.
        ScoreEntry words = progress.scoreEntries.get(1);
        ScoreEntry phrases = progress.scoreEntries.get(2);
        assertEquals(1, words.primaryCount);
        assertEquals(2, words.secondaryCount);
        assertEquals(1, phrases.primaryCount);
        assertEquals(0, phrases.secondaryCount);
        // the chart's segments are shares of the four items counted
        assertEquals(0.25f, progress.values.get(2), 0.001f);
        assertEquals(0.5f, progress.values.get(3), 0.001f);
        assertEquals(0.25f, progress.values.get(4), 0.001f);
        float sum = 0;
        for (float value : progress.values) sum += value;
        assertEquals(1f, sum, 0.001f);
        assertTrue(you.performanceList.getChildCount() > 0);
        System.out.println("statistics: words " + words.primaryCount + "/" + words.secondaryCount + ", phrases " + phrases.primaryCount + "/" + phrases.secondaryCount);
    }

    @Test
    public void seeAchievementsShowsTheStreakAndTheLettersLearned() {
        Context context = RuntimeEnvironment.getApplication();
        // a session played today: a streak of one day
        new ConfigFetcher((byte) 19).saveSessionTime(2, 120000L, context);
        MainActivity activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        activity.bottomNav.setSelectedItemId(R.id.dash_menu_you);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        YouFragment you = (YouFragment) activity.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_you);
        // The achievements button sits in the row at position 4. Scrolling there first makes the
        // RecyclerView lay that row out; otherwise findViewById finds no button.
        you.performanceList.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        DashboardRunTest.tap(you.performanceList.findViewById(R.id.seeAchievementsBtn));
        // 500 ms lets the AchievementsInfoFragment transaction and its first layout finish, which
        // the height check needs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));

        android.view.View shown = activity.getSupportFragmentManager().findFragmentByTag("AchievementsInfoFragment").getView();
        // One session saved today gives a streak of 1, and no letters are learned, hence the exact
        // texts.
        assertEquals("You learned 1 days in a row!", ((TextView) shown.findViewById(R.id.achievementsStreakTxt)).getText().toString());
        assertEquals("Letters learned: 0", ((TextView) shown.findViewById(R.id.achievementsLettersTxt)).getText().toString());
        assertTrue(shown.getHeight() > 0);
        // a tap closes it
        DashboardRunTest.tap(shown);
        shadowOf(Looper.getMainLooper()).idle();
        // After the tap and an idle, the fragment is gone from the manager altogether.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("AchievementsInfoFragment"));
    }
}
