package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.indonesian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The alphabet lesson (AbcActivity), opened from a letter of the dashboard's alphabet topic.
 */
@RunWith(RobolectricTestRunner.class)
public class AlphabetSessionRunTest {
    // the main screens a test opens are closed after it, so that none stays on the app's event bus
    @org.junit.After
    public void closeScreens() {
        OpenScreens.closeAll();
    }

    private Context context;

    @Before
    public void setUp() {
        DashboardRunTest.forgetOpenDatabases();
        context = RuntimeEnvironment.getApplication();
        // A rules topic (600, one rule) and the letters topic (500): A and B have no sound of
        // their own, E is a vowel with the sound "e".
        AlphabetDatabase.getInstance(context);
        DashboardRunTest.makeDatabase(context, "FEL_Alphabet_Android_0", "alphabet",
                "insert into Media (MediaID, LanguageID, TypeID, ParentMediaID, OrderID, InfoS1, InfoS2, InfoS4, InfoS5, InfoS6, InfoN1, InfoN2) values "
                        + "(600, 32, 7, 0, 1, null, null, null, null, null, 2, null), (500, 32, 5, 0, 2, null, null, null, null, null, 1, null), "
                        + "(601, 32, 7, 600, 1, 'a', null, null, null, null, null, 701), (701, 32, 8, 0, 1, 'Rule 1', null, null, null, null, null, null), "
                        + "(501, 32, 9, 500, 1, 'A', '', 'other', '', '', null, null), (502, 32, 9, 500, 2, 'B', '', 'other', '', '', null, null), "
                        + "(503, 32, 9, 500, 3, 'E', 'e', 'vowel', '', '', null, null)");
        ProgressDatabase.getInstance(context).open().execSQL("insert into dashboardProgress values (32, 1, 600, 601, 1.0, 0.0)");
        context.getSharedPreferences("languages_preferences", 0).edit().putInt("last_app", 1).commit();
    }

    /** Taps letter row of the alphabet topic on the dashboard and starts the session it asks for. */
    private ActivityController<AbcActivity> openLetter(int row) throws Exception {
        MainActivity main = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        ViewGroup cards = DashboardRunTest.open(main).container;
        press(cards.getChildAt(1).findViewById(R.id.cardContainer));
        idle();
        ViewGroup letters = (ViewGroup) cards.getChildAt(1).findViewById(R.id.subitems_container);
        press(letters.getChildAt(row).findViewById(R.id.cardContainer));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AbcActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AbcActivity> session = Robolectric.buildActivity(AbcActivity.class, intent).setup().visible();
        idle();
        return session;
    }

    /** A touch on view, once a frame has laid it out. */
    private static void press(View view) {
        frame();
        DashboardRunTest.tap(view);
    }

    /** A frame passes: the views are measured and laid out, lists make their rows. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pause between two games passes and the next game shows. */
    private static void next() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Taps a right or a wrong answer of the game shown. */
    private static void answer(AbcActivity session, boolean right) {
        AlphabetGameFragment game = (AlphabetGameFragment) session.currentFragment;
        String answer = game.rounds.get(game.round)[1];
        for (int i = 0; i < game.optionsView.getChildCount(); i++) {
            View option = game.optionsView.getChildAt(i);
            if (option.isEnabled() && answer.equals(option.getTag()) == right) {
                option.performClick();
                return;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " answer offered");
    }

    private static List<String> games(AbcActivity session) {
        List<String> games = new ArrayList<>();
        for (Object item : session.gameList) {
            GameItem game = (GameItem) item;
            games.add(game.gameId + (game.letterCase != null ? game.letterCase : ""));
        }
        return games;
    }

    private float[] progress(int letter) {
        Cursor cursor = ProgressDatabase.getInstance(context).open().rawQuery(
                "Select known, learning from dashboardProgress where languageID = 32 and appID = 1 and topicID = 500 and subtopicID = ?", new String[]{String.valueOf(letter)});
        float[] values = cursor.moveToFirst() ? new float[]{cursor.getFloat(0), cursor.getFloat(1)} : null;
        cursor.close();
        return values;
    }

    @Test
    public void aLessonPlayedToItsEndSavesTheLetterAndShowsTheResult() throws Exception {
        AbcActivity session = openLetter(0).get();
        // A has no sound and is no vowel: the intro, the three letter games, the sound game, the result
        assertEquals(Arrays.asList("110c", "3c", "4c", "5c", "127", "117"), games(session));
        ReviewFragment intro = (ReviewFragment) session.currentFragment;
        assertEquals("A", DashboardRunTest.text(intro.getView(), R.id.abc_letter));
        intro.getView().findViewById(R.id.abc_continue).performClick();
        next();
        answer(session, false);
        answer(session, true);
        next();
        for (int game = 4; game <= 6; game++) {
            answer(session, true);
            next();
        }

        ResultFragment result = (ResultFragment) session.currentFragment;
        assertEquals(context.getString(R.string.abc_result_answers, 4, 1), DashboardRunTest.text(result.getView(), R.id.abc_result_answers));
        assertEquals(context.getString(R.string.abc_result_rewards, 3, 4), DashboardRunTest.text(result.getView(), R.id.abc_result_rewards));
        // a mistake on A: the letter is still being learned
        assertEquals(0f, progress(501)[0], 0.001f);
        assertEquals(1f, progress(501)[1], 0.001f);
        // continue: the 4 bees are the alphabet's
        result.getView().findViewById(R.id.abc_continue).performClick();
        next();
        assertEquals(4, BonusCounter.loadBonusCounts(AppUtils.getCourseId(context), context, 1)[1]);
    }

    @Test
    public void aVowelWithASoundGetsItsSoundGamesAndNoSoundGameInSilentMode() throws Exception {
        context.getSharedPreferences("languages_user_settings", 0).edit().putInt("setting_languages_user_data.db_32_sm", 1).commit();
        AbcActivity session = openLetter(2).get();
        assertEquals(Arrays.asList("110c", "3c", "4c", "5c", "2s", "3s", "4s", "5s", "128", "117"), games(session));
    }

    @Test
    public void theBackButtonAsksFirstAndYesLeavesWithoutSaving() throws Exception {
        AbcActivity session = openLetter(0).get();
        session.currentFragment.getView().findViewById(R.id.abc_continue).performClick();
        next();
        answer(session, true);
        next();
        idle();

        press(session.toolbar.findViewById(R.id.backBtn));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(session.isFinishing());

        press(session.toolbar.findViewById(R.id.backBtn));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(session.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(session).getResultCode());
        assertEquals(null, progress(501));
    }

    @Test
    public void aRecreatedLessonGoesOnWithTheSameGameAndItsMistake() throws Exception {
        ActivityController<AbcActivity> controller = openLetter(0);
        AbcActivity session = controller.get();
        session.currentFragment.getView().findViewById(R.id.abc_continue).performClick();
        next();
        answer(session, false);
        List<String> games = games(session);

        controller.recreate();
        idle();
        AbcActivity again = controller.get();
        assertNotSame(session, again);
        assertEquals(games, games(again));
        assertEquals(1, again.currentGameIndex);
        QuestionFragment game = (QuestionFragment) again.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments);
        assertTrue(game == again.currentFragment);
        assertEquals(1, game.wrongAnswers);

        answer(again, true);
        next();
        GameResult result = (GameResult) again.gameResults.get(0);
        assertEquals(3, result.gameId);
        assertEquals(1, result.wrongAnswers);
        assertEquals("2", again.currentFragment.getTag());
    }
}
