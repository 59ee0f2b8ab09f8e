/*
 * Plays a whole daily challenge for course 32 through the real screens, and separately checks the
 * per-letter scoring rule. Before each test it clears the shared database and challenge singletons
 * and the in-memory remote databases. Screens started through open are torn down after the test.
 * The end-to-end test seeds the content, words, alphabet and progress databases plus the month's
 * remote entry. It posts the start event to the main screen, waits until the game screen is
 * started, and launches that screen by hand. Then it drives the keyboard with taps and checks cell
 * states, key states, saved progress and the end screen.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Course 32, whose alphabet is a to z; the day's challenge word is word 7, "rumah", served by the
 * challenge's words database (the stand-in) for this month. Yesterday's game was won.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyChallengeRunTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void forgetDatabases() {
        // Reuses DashboardRunTest's reset of the open-database singletons and adds the ones the
        // challenge touches. Otherwise a database opened in an earlier test, with its rows, would
        // be handed to this one.
        DashboardRunTest.forgetOpenDatabases();
        DatabaseHelper.instance = null;
        DailyChallenge.instance = null;
        // Clearing the map of remote databases drops any day entries written by an earlier test.
        RemoteDatabase.databases.clear();
    }

    // The screens opened, closed after the test so that they leave the event bus.
    final ArrayList<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // fragments exist when it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task that falls due in
        // that span, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    static void tap(View view) {
        DashboardRunTest.tap(view);
        // Each tap is followed by 400 ms of looper time, so the work it posts has run before the
        // next key or check.
        idle(400);
    }

    // The key of the challenge's keyboard that shows letter.
    static View key(ChallengeGameFragment game, char letter) {
        // Walks the keyboard's rows of key views and compares each key's letterTxt text exactly.
        // The alphabet rows store 'A' to 'Z' while the test finds keys by 'a' to 'z', so callers
        // must pass the case the keyboard shows.
        ViewGroup keyboard = game.rootView.findViewById(R.id.keyboardContainer);
        for (int r = 0; r < keyboard.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                if (((TextView) row.getChildAt(k).findViewById(R.id.letterTxt)).getText().toString().equals(String.valueOf(letter))) {
                    return row.getChildAt(k);
                }
            }
        }
        // A missing key stops the test here with its letter named, instead of failing later on a
        // null view.
        throw new AssertionError("no key " + letter);
    }

    static void type(ChallengeGameFragment game, String letters) {
        for (char letter : letters.toCharArray()) {
            tap(key(game, letter));
        }
    }

    static void guess(ChallengeGameFragment game, String word) {
        type(game, word);
        tap(game.rootView.findViewById(R.id.confirmBtn));
        // The extra second lets the work posted by the confirm finish before states or progress
        // are read.
        idle(1000);
    }

    static int[] states(ChallengeGameFragment game, int row) {
        // Reads the scored state of the five cells of one game row; 0 is the state of a cell not
        // yet scored, as the refused short guess shows.
        int[] states = new int[5];
        for (int i = 0; i < 5; i++) {
            states[i] = game.rows.get(row).cells.get(i).state;
        }
        return states;
    }

    static int keyState(ChallengeGameFragment game, String letter) {
        // Reads the game's keyboard model rather than its views, so the value is the state scoring
        // stored; key() is used where the drawn background is checked.
        for (KeyRow row : game.keyboardRows) {
            for (Cell cell : row.cells) {
                if (cell.letter.equals(letter)) {
                    return cell.state;
                }
            }
        }
        throw new AssertionError("no key " + letter);
    }

    @Test
    public void theDayOfTheChallengeIsDownloadedPlayedToItsWordAndKeptWithTheStreak() throws Exception {
        // on a device set to Turkish, which lowers I to a dotless i: the course's keyboard has its i
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag("tr-TR"));
        // Group 101 links word 7 to course 32's content. The two words databases give words 6 and
        // 7 in languages 32 and 80, with 'rumah' the day's answer and 'kursi' yesterday's.
        DashboardRunTest.makeDatabase(context, "FEL_Words_Android", "content",
                "insert into Topics values (1, 1, 0)", "insert into TopicTranslations values (1, 80, 'Home')",
                "insert into Subtopics values (11, 1, 0)", "insert into SubtopicTranslations values (11, 80, 'House')",
                "insert into Category values (1, 32)", "insert into Groups values (101, 1, 11, 1)",
                "insert into GroupRelations values (101, 7)", "insert into Presentations (PresentationID, WordID) values (7, 7)");
        DashboardRunTest.makeDatabase(context, "Words_32", "words_translations",
                "insert into WordTranslations (WordID, LanguageTranslation, LanguageID, Prefix) values (6, 'kursi', 32, ''), (7, 'rumah', 32, '')");
        DashboardRunTest.makeDatabase(context, "Words_80", "words_translations",
                "insert into WordTranslations (WordID, LanguageTranslation, LanguageID) values (6, 'chair', 80), (7, 'house', 80)");
        // Media 500 (type 5) is the alphabet's parent, and its type 9 children 501 to 526 have
        // OrderID 1 to 26 and letters 'A' to 'Z'. For c = 'c' the appended row is (503, 32, 9,
        // 500, 3, 'C').
        StringBuilder letters = new StringBuilder("insert into Media (MediaID, LanguageID, TypeID, ParentMediaID, OrderID, InfoS1) values (500, 32, 5, 0, 1, null)");
        for (char c = 'a'; c <= 'z'; c++) {
            letters.append(", (").append(501 + c - 'a').append(", 32, 9, 500, ").append(1 + c - 'a').append(", '").append(Character.toUpperCase(c)).append("')");
        }
        // opened first: the app deletes an alphabet file below 100 KB as broken when it opens it
        AlphabetDatabase.getInstance(context);
        DashboardRunTest.makeDatabase(context, "FEL_Alphabet_Android_0", "alphabet", letters.toString());
        // The native language is written straight under the guest's per-user key, in the form
        // AppPreferences builds from the current user database.
        context.getSharedPreferences("languages_preferences", 0).edit().putInt("pref_native_language_code_languages_user_data.db", 80).commit();
        // the month's words as the challenge's words database keeps them: a child per day
        Calendar month = AppUtils.newCalendar();
        month.setTimeInMillis(AppUtils.getDayStartMillis());
        HashMap<String, Object> day = new HashMap<>();
        day.put("challenge", 41L);
        day.put("word", 7L);
        RemoteDatabase.getInstance(RemoteApp.getDefault(), "https://wordgame-db.example").getReference("v1").child("words").child("32")
                .child(String.valueOf(month.get(Calendar.YEAR))).child(String.valueOf(month.get(Calendar.MONTH) + 1))
                .child(String.valueOf(month.get(Calendar.DAY_OF_MONTH))).setValue(day);
        int today = AppUtils.getCurrentDay();
        // The user id is the current user database name without .db, the id that progress rows and
        // loadProgress use.
        String user = AppPreferences.getCurrentUserDb(context).replace(".db", "");
        // Yesterday (today - 1) is recorded as won: 5 played, 4 guessed, a run of 3, four wins at
        // the second try, last word 6 tried as 'kursi'. Winning today should therefore extend the
        // run.
        DatabaseHelper.getInstance(context).open().execSQL("insert into progress (userID, courseID, played, guessed, inRow, try2, lastDay, lastWordID, lastTries)"
                + " values (?, 32, 5, 4, 3, 4, ?, 6, 'kursi')", new Object[]{user, today - 1});

        // event 34 on the app's bus: the main screen starts the challenge, which downloads the
        // month's words and opens the day's game
        MainActivity main = open(MainActivity.class, null);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(34));
        // The download runs off the main thread. The loop alternates 20 ms of looper time with 10
        // ms of real sleep, for up to 300 rounds, until a screen start is recorded.
        for (int i = 0; i < 300 && shadowOf(main).peekNextStartedActivity() == null; i++) {
            idle(20);
            Thread.sleep(10);
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(wpActivity.class.getName(), started.getComponent().getClassName());
        // The started game must carry gameTypeFlag 13; a missing extra would read as 0.
        assertEquals(13, started.getIntExtra("gameTypeFlag", 0));
        idle(100);
        // By the time the game starts, the challenge's callbacks fragment has been removed from
        // the main screen.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ChallengeCallbacks.TAG));
        // The download stored the day's word 7 and challenge 41 in the words table under today's
        // day number.
        Cursor words = DatabaseHelper.getInstance(context).query("Select wordID, challengeID from words where courseID = 32 and day = " + today);
        assertTrue(words.moveToFirst());
        assertEquals(7, words.getInt(0));
        assertEquals(41, words.getInt(1));
        words.close();

        // Robolectric only records startActivity, so the captured intent is opened here by hand.
        wpActivity session = open(wpActivity.class, started);
        idle(1000);
        ChallengeGameFragment game = (ChallengeGameFragment) session.getSupportFragmentManager().findFragmentByTag(ChallengeGameFragment.class.getName());
        assertEquals("rumah", game.word);

        // a short guess is not taken; the clear key takes its letters back
        type(game, "ru");
        tap(game.rootView.findViewById(R.id.confirmBtn));
        // The two-letter guess is refused: the row index stays 0 and no cell is scored.
        assertEquals(0, game.currentPos[0]);
        assertArrayEquals(new int[5], states(game, 0));
        // Two clears take back 'u' and then 'r', leaving the first cell empty and the cursor back
        // at position 0.
        tap(game.rootView.findViewById(R.id.clearBtn));
        tap(game.rootView.findViewById(R.id.clearBtn));
        assertEquals("", game.rows.get(0).cells.get(0).letter);
        assertEquals(0, game.currentPos[1]);

        // 1 in place, 2 elsewhere in the word, 3 not in it; a key keeps the best state its letter had
        guess(game, "pelit");
        // None of p, e, l, i or t is in 'rumah', so every cell is 3.
        assertArrayEquals(new int[]{3, 3, 3, 3, 3}, states(game, 0));
        guess(game, "hamil");
        // Against 'rumah', h and a occur elsewhere (2), m matches index 2 in place (1), and i and
        // l are absent (3).
        assertArrayEquals(new int[]{2, 2, 1, 3, 3}, states(game, 1));
        guess(game, "murah");
        // m and r are swapped (2), while u, a and h are in place (1). The m key stays 1, from its
        // match in 'hamil', even though m is only elsewhere in this row.
        assertArrayEquals(new int[]{2, 1, 2, 1, 1}, states(game, 2));
        assertEquals(1, keyState(game, "m"));
        assertEquals(1, keyState(game, "h"));
        assertEquals(2, keyState(game, "r"));
        assertEquals(3, keyState(game, "p"));
        // Each key view carries the background resource it was given as its tag, so the drawn
        // state can be checked without reading pixels.
        assertEquals(R.drawable.ch_key_correct_bg, ((TextView) key(game, 'm').findViewById(R.id.letterTxt)).getTag());
        guess(game, "rumah");
        assertArrayEquals(new int[]{1, 1, 1, 1, 1}, states(game, 3));

        // kept: one more game won, at the fourth try, the streak one day longer; today is played
        ChallengeProgress progress = DailyChallenge.loadProgress(32, context, user);
        // From 5 played, 4 guessed and a run of 3, the win makes 6, 5 and 4. try4 becomes 1 while
        // try2 keeps its 4, and the four guesses are stored comma-separated in order.
        assertEquals(6, progress.played);
        assertEquals(5, progress.guessed);
        assertEquals(4, progress.inRow);
        assertEquals(4, progress.try2);
        assertEquals(1, progress.try4);
        assertEquals(today, progress.lastDay);
        assertEquals(7, progress.lastWordId);
        assertEquals("pelit,hamil,murah,rumah", progress.lastTries);
        assertTrue(DailyChallenge.getCooldownMillis(context) > 0);

        // the end screen, then back to the main screen
        idle(2000);
        EndGameFragment end = (EndGameFragment) session.getSupportFragmentManager().findFragmentByTag(EndGameFragment.class.getName());
        assertEquals(context.getString(R.string.w_c_e_g_title_success), ((TextView) end.getView().findViewById(R.id.topCongMsg)).getText().toString());
        tap(end.getView().findViewById(R.id.continueBtn));
        // Continue finishes the game screen with RESULT_OK, which hands control back to the main
        // screen.
        assertTrue(session.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(session).getResultCode());
    }

    // The states of a row's letters against answer ("" an empty cell).
    static int[] states(String answer, String... letters) {
        // Every cell starts at state 0, so only computeLetterState decides the result.
        ArrayList<Cell> cells = new ArrayList<>();
        for (String letter : letters) {
            cells.add(new Cell(letter, 0));
        }
        int[] states = new int[letters.length];
        for (int i = 0; i < letters.length; i++) {
            // Each call gets the whole row and one index, so a letter's state can depend on the
            // same letter elsewhere in the row, as the repeated-letter cases below require.
            states[i] = DailyChallenge.computeLetterState(answer, new KeyRow(cells), i);
        }
        return states;
    }

    @Test
    public void aLetterCountsAsOftenAsTheWordHasItInPlaceFirst() {
        // the a in place takes the word's only a: the others are not in the word
        assertArrayEquals(new int[]{3, 3, 3, 1, 3}, states("rumah", "a", "a", "a", "a", "a"));
        // apple's second p is left for the first p out of place, not for the next one
        assertArrayEquals(new int[]{3, 1, 3, 2, 3}, states("apple", "x", "p", "x", "p", "p"));
        // a row not yet typed has no states
        assertArrayEquals(new int[5], states("rumah", "", "", "", "", ""));
    }
}
