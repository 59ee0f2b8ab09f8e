/*
 * Builds streak histories by moving the app's current day and saving a session on each chosen day,
 * then checks what StreakState and ConfigFetcher report, what the session's streak screens show,
 * and how the calendar fragment marks days. The tests share the app's day and singletons: the two
 * @After methods put the day back to today, drop DatabaseHelper's instance and close any main
 * screen a test opened, so one test's days never reach the next. The calendar fills itself while
 * the test waits, so waitFor alternates sleeping with idling the main looper until the wanted load
 * has finished.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.indonesian.R;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreakRunTest {
    // the main screens a test opens are closed after it, so that none stays on the app's event bus
    @org.junit.After
    public void closeScreens() {
        OpenScreens.closeAll();
    }

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Read when the instance is built, before any test moves the day; JUnit builds a new instance
     * for each test, so backToToday always restores the real day.
     */
    final int today = AppUtils.getCurrentDay();

    // A session ends on day: the alphabet session saves its time (AbcActivity, game 117).
    void playOn(int day) {
        AppUtils.setCurrentDay(day);
        // One 120000 ms (two minute) session is recorded on whatever day was set just before, so
        // the day must be set first.
        new ConfigFetcher((byte) 19).saveSessionTime(2, 120000L, context);
    }

    @After
    public void backToToday() {
        AppUtils.setCurrentDay(today);
        // A null instance makes the next test open the database again instead of reusing this
        // test's handle.
        DatabaseHelper.instance = null;
    }

    static void idle() {
        // Five seconds of virtual time also runs tasks posted with a delay, such as fragment
        // transactions and screen transitions.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
    }

    @Test
    public void threeDaysThenAMissedOneIsEarnedBackByTheNextDay() {
        // Days -4, -3 and -2 are played and day -1 is skipped, which leaves a single missed day.
        playOn(today - 4);
        playOn(today - 3);
        playOn(today - 2);
        AppUtils.setCurrentDay(today);
        // yesterday missed and nothing yet today: no streak
        assertEquals(0, ConfigFetcher.getProgressStats(context).streakCount);

        // Playing today starts a new streak of 1, and because only one day was missed, that day
        // can still be earned back.
        playOn(today);
        StreakState state = StreakState.load(context);
        assertEquals(1, state.currentStreak);
        assertTrue(state.canEarnBack());

        // The streak screen after the session earns the day back and shows it (screen 42). The
        // session starts as a dashboard letter starts it (SubtopicClickListener).
        Intent intent = new Intent(context, AbcActivity.class);
        intent.putExtra("AppID", 1);
        intent.putExtra("GameType", 1);
        intent.putExtra("TopicID", 500);
        intent.putExtra("SubtopicID", 501);
        intent.putExtra("SubtopicsID", new String[]{"501"});
        AbcActivity session = Robolectric.buildActivity(AbcActivity.class, intent).setup().get();
        session.openScreen(36, new Bundle());
        idle();
        Fragment shown = session.getSupportFragmentManager().findFragmentByTag(StreakEarnedBackFragment.class.getName());
        assertEquals("Your 5 day streak is back!", ((TextView) shown.getView().findViewById(R.id.titleTxt)).getText().toString());
        // The earned back day joins the runs on both sides: days -4, -3 and -2, day -1 and today
        // make 5.
        assertEquals(5, ConfigFetcher.getProgressStats(context).streakCount);
        assertFalse(StreakState.load(context).canEarnBack());

        // Continue leaves it for the next goal (screen 38), at the default size and on a tall
        // xxhdpi phone
        tapContinue(session);
        // New qualifiers apply only to activities built afterwards, so the session is built again
        // to lay out Continue at the tall screen's size.
        RuntimeEnvironment.setQualifiers("w411dp-h914dp-xxhdpi");
        session = Robolectric.buildActivity(AbcActivity.class, intent).setup().get();
        session.openScreen(42, new Bundle());
        idle();
        tapContinue(session);
    }

    // A finger's tap at the middle of Continue, through the session's window.
    static void tapContinue(AbcActivity session) {
        View button = session.findViewById(R.id.continueBtn);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // This is the button's centre in window coordinates, where the touch events are aimed.
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Unlike performClick, a DOWN followed by an UP 50 ms later reaches the button only
        // through hit testing at that point, so a Continue that is covered or laid out elsewhere
        // fails the check below.
        session.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        session.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        Fragment next = session.getSupportFragmentManager().findFragmentByTag(GameFragment38.class.getName());
        // Continue must replace the streak screen with GameFragment38, started with isRecommit set
        // to true.
        assertTrue(next != null && next.getArguments().getBoolean("isRecommit"));
    }

    @Test
    public void twoMissedDaysAreNotEarnedBack() {
        // Days -2 and -1 are both missed, so today's session starts a fresh streak of 1 and
        // nothing can be earned back.
        playOn(today - 4);
        playOn(today - 3);
        playOn(today);
        StreakState state = StreakState.load(context);
        assertFalse(state.canEarnBack());
        assertEquals(1, state.currentStreak);
    }

    @Test
    public void theCalendarMarksTheDaysAndMovesAMonthBackAndForth() throws Exception {
        // A fixed day makes the month titles and the day cells asserted below known in advance.
        AppUtils.setCurrentDay((int) LocalDate.of(2024, 3, 10).toEpochDay());
        int day = AppUtils.getCurrentDay();
        playOn(day - 4);
        playOn(day - 3);
        playOn(day - 2);
        playOn(day);
        // The missed day is earned back directly, without going through the streak screen.
        StreakState.load(context).earnBack(context);

        // Nothing in the app opens the calendar yet: it is hosted on the main screen here.
        MainActivity activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        StreakCalendarFragment calendar = new StreakCalendarFragment();
        // commitNow creates the fragment's views before the wait starts.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.SectionsFrameContainer, calendar, "calendar").commitNow();
        waitFor(calendar, 1);
        assertEquals("March 2024", calendar.titleView.getText().toString());
        CalendarAdapter march = calendar.firstAdapter;
        // Relative to the fixed day: day -4 is STREAK, day -1 is EARNED_BACK, today is STREAK, day
        // -5 is MISSED and day +1 is FUTURE.
        assertEquals(CalendarAdapter.STREAK, march.dayState(march.days.indexOf(LocalDate.of(2024, 3, 6))));
        assertEquals(CalendarAdapter.EARNED_BACK, march.dayState(march.days.indexOf(LocalDate.of(2024, 3, 9))));
        assertEquals(CalendarAdapter.STREAK, march.dayState(march.days.indexOf(LocalDate.of(2024, 3, 10))));
        assertEquals(CalendarAdapter.MISSED, march.dayState(march.days.indexOf(LocalDate.of(2024, 3, 5))));
        assertEquals(CalendarAdapter.FUTURE, march.dayState(march.days.indexOf(LocalDate.of(2024, 3, 11))));

        // Each showMonth starts another load, so the counter goes from 1 after the first display
        // to 2 here and 3 below; showingFirst flips with each move and is true again after
        // returning.
        calendar.showMonth(calendar.displayedMonth.minusMonths(1), -1);
        waitFor(calendar, 2);
        assertEquals(LocalDate.of(2024, 2, 1), calendar.displayedMonth);
        assertFalse(calendar.showingFirst);
        assertEquals("February 2024", calendar.titleView.getText().toString());

        calendar.showMonth(calendar.displayedMonth.plusMonths(1), 1);
        waitFor(calendar, 3);
        assertEquals(LocalDate.of(2024, 3, 1), calendar.displayedMonth);
        assertTrue(calendar.showingFirst);
    }

    // Until the load numbered token has shown and its slide ended.
    static void waitFor(StreakCalendarFragment calendar, int token) throws InterruptedException {
        // The loop gives up after 200 rounds of 10 ms (about two seconds of real time) without
        // failing, so a load that never finishes shows up only in the assertions that follow.
        for (int i = 0; i < 200 && (calendar.loadCounter.get() < token || calendar.loading || calendar.firstAdapter == null); i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }
}
