/*
 * Runs one learning session from start to finish under Robolectric. The test fills the content,
 * translation and progress databases, opens the dashboard, taps a subtopic and checks the intent
 * that starts the session. It then opens the session screen with that intent and plays each game
 * by tapping and dragging its views. Screens are opened through open, which keeps their
 * controllers so closeScreens can tear them down. After each touch the test idles the main looper,
 * so delayed work runs before the next assertion. The helpers find the current game, its board
 * tiles and the grid's cards through the fragment manager, so each one needs the matching fragment
 * to be on screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Subtopic 11 of topic 1 holds four words (1 to 4), word 2 with an article; word 5 (elsewhere)
 * has another article, so the course has two. The session begins on its grid of games; a card
 * plays its game (a match round, a find-the-picture round for each word, a true-or-false round
 * for word 2), each named in the toolbar and ending on its result, whose Continue opens the next
 * game and whose Play again plays it anew.
 */
@RunWith(RobolectricTestRunner.class)
public class WordsSessionRunTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void forgetDatabases() {
        DashboardRunTest.forgetOpenDatabases();
    }

    // The screens opened, closed after the test so that they leave the event bus.
    final ArrayList<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // take touches when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Each screen goes back through pause and stop before destroy, in the order the
            // screens were opened.
            controller.pause().stop().destroy();
        }
    }

    static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every message due in that
        // time, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    // An item of the matching board dragged onto target.
    static void drag(View item, View target) {
        long t = SystemClock.uptimeMillis();
        // The offset between the two views' positions, for example item at x 10 and target at x
        // 110 gives dx 100. The move and up events carry that offset, so the item is released
        // where target sits relative to the item's own start.
        float dx = target.getX() - item.getX(), dy = target.getY() - item.getY();
        item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, dx, dy, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, dx, dy, 0));
        // Three seconds of looper time let the board finish reacting to the drop before the caller
        // asserts.
        idle(3000);
    }

    static void tap(View view) {
        DashboardRunTest.tap(view);
        // The same three seconds follow every tap, so the answer's delayed reactions have run when
        // the caller checks state.
        idle(3000);
    }

    static <T> T game(wpActivity session, Class<T> type) {
        Object game = session.getSupportFragmentManager().findFragmentByTag(wpActivity.GAME_TAG);
        // The message is the fragment that was found, or "null", so a failure names the game on
        // screen instead.
        assertTrue(String.valueOf(game), type.isInstance(game));
        return type.cast(game);
    }

    // The first picture of the board that is (right) or is not the word's.
    static ImageViewer tile(FindImageFragment find, boolean right) {
        // Tries the four board slots 0 to 3 in order. With ids [3, 1, 4, 2] and current word 1,
        // right gives image_1 and not right gives image_0.
        for (int i = 0; i < 4; i++) {
            if ((find.gameData.get(i).id == find.currentWord.wordId) == right) {
                // The tile views are looked up by the resource name image_i, because their ids
                // follow the slot index.
                return find.rootView.findViewById(find.getResources().getIdentifier("image_" + i, "id", find.getContext().getPackageName()));
            }
        }
        // Reached when no slot qualifies, for example right false on a board where all four slots
        // hold the current word.
        throw new AssertionError("no such picture");
    }

    // The choose-game grid's cards, as their texts ("Match the pairs\n0%").
    static ArrayList<String> cards(wpActivity session) {
        FragmentWrapper grid = (FragmentWrapper) session.getSupportFragmentManager().findFragmentByTag(FragmentWrapper.class.getName());
        RecyclerView list = grid.getView().findViewById(R.id.gamesRecyclerView);
        ArrayList<String> texts = new ArrayList<>();
        // Only the children the list has laid out are read. Each child is one TextView holding the
        // title, a newline and the percent.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    // A tap on the grid's card of the game named title.
    static void choose(wpActivity session, String title) {
        // Lets pending looper work run first, so the grid's list has laid out its cards before
        // they are read.
        idle(100);
        FragmentWrapper grid = (FragmentWrapper) session.getSupportFragmentManager().findFragmentByTag(FragmentWrapper.class.getName());
        RecyclerView list = grid.getView().findViewById(R.id.gamesRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The title has to be followed by the newline, so one title that begins another does
            // not pick the wrong card.
            if (((TextView) list.getChildAt(i)).getText().toString().startsWith(title + "\n")) {
                list.getChildAt(i).performClick();
                idle(1000);
                return;
            }
        }
        // The failure lists the cards that were present, to show what the grid held instead.
        throw new AssertionError("no card " + title + " in " + cards(session));
    }

    static String resultText(wpActivity session, int id) {
        // Needs the result screen to be showing: otherwise findFragmentByTag gives null and
        // getView throws.
        View result = session.getSupportFragmentManager().findFragmentByTag(ResultFragment.class.getName()).getView();
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    // Find the picture of each word, word 1 after a wrong picture when wrongFirst.
    static void findEachPicture(wpActivity session, boolean wrongFirst) {
        // Words come in order 1 to 4. The loop asserts that order and that the toolbar title stays
        // the same for each word.
        for (int word = 1; word <= 4; word++) {
            FindImageFragment find = game(session, FindImageFragment.class);
            assertEquals(word, find.currentWord.wordId);
            assertEquals("Find the picture", session.titleView.getText().toString());
            if (word == 1 && wrongFirst) {
                ImageViewer other = tile(find, false);
                tap(other);
                // The wrong tile's imageType must then be 4 and answerState 0, and after that the
                // right tile is tapped on the same word.
                assertEquals(4, other.imageType);
                assertEquals(0, find.answerState);
            }
            ImageViewer right = tile(find, true);
            // Tapped without idling, so the right tile's imageType (3) is checked before the
            // looper moves on to the next word. The idle after the check then lets the next word
            // come up.
            DashboardRunTest.tap(right);
            assertEquals(3, right.imageType);
            idle(3000);
        }
    }

    @Test
    public void aSubtopicsSessionChoosesItsGamesOnTheGridPlaysThemOneAfterAnotherAndEnds() throws Exception {
        // One topic with subtopic 11 and group 101, which links words 1 to 4. Word 5 has no
        // presentation here, so it stays outside the subtopic.
        DashboardRunTest.makeDatabase(context, "FEL_Words_Android", "content",
                "insert into Topics values (1, 1, 0)", "insert into TopicTranslations values (1, 80, 'Animals')",
                "insert into Subtopics values (11, 1, 0)", "insert into SubtopicTranslations values (11, 80, 'Pets')",
                "insert into Category values (1, 32)", "insert into Groups values (101, 1, 11, 1)",
                "insert into GroupRelations values (101, 1), (101, 2), (101, 3), (101, 4)",
                "insert into Presentations (PresentationID, WordID) values (1, 1), (2, 2), (3, 3), (4, 4)");
        // Learned-language (32) translations. Prefix gives word 2 "si " and word 5 "sang ", so the
        // course holds two different articles.
        DashboardRunTest.makeDatabase(context, "Words_32", "words_translations", "insert into WordTranslations (WordID, LanguageTranslation, LanguageID, Prefix) values "
                + "(1, 'anjing', 32, ''), (2, 'kucing', 32, 'si '), (3, 'ikan', 32, ''), (4, 'burung', 32, ''), (5, 'raja', 32, 'sang ')");
        // Native-language (80) translations for the four words. They match the native language
        // code stored in the preferences at 169.
        DashboardRunTest.makeDatabase(context, "Words_80", "words_translations", "insert into WordTranslations (WordID, LanguageTranslation, LanguageID) values "
                + "(1, 'dog', 80), (2, 'cat', 80), (3, 'fish', 80), (4, 'bird', 80)");
        context.getSharedPreferences("languages_preferences", 0).edit().putInt("pref_native_language_code_languages_user_data.db", 80).commit();
        // the level's sounds are on the device; word 1 was found by its picture before (synced)
        LevelDownloadRunTest.onDevice(context, 1, 2, 3, 4);
        // A progress row for word 1 alone. It gives the 25% shown on "Find the picture" at 195,
        // that is 1 word of 4.
        DatabaseOpener.open(context).open().execSQL("insert into progressWords (p_WP_ID, languageID, gamesPlayedStatus, gamesBestAnswerStatus) values (1, 32, 8, 8)");

        // the Learn tab opens the first topic by itself; a tap on its subtopic starts the session
        MainActivity main = open(MainActivity.class, null);
        idle(100);
        DashboardFragment learn = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn);
        // Waits for the dashboard's generator thread, and then the looper runs what that thread
        // posted, before the rows are read.
        learn.builder.activeGenerator.join();
        idle(1000);
        ViewGroup rows = learn.container.getChildAt(0).findViewById(R.id.subitems_container);
        DashboardRunTest.tap(rows.getChildAt(0).findViewById(R.id.cardContainer));
        // The session is started for a result with request code 777, and its extras carry the app,
        // topic, subtopic and colour.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(wpActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(777, started.requestCode);
        assertEquals(2, started.intent.getIntExtra("AppID", -1));
        assertEquals(1, started.intent.getIntExtra("TopicID", -1));
        assertEquals(11, started.intent.getIntExtra("SubtopicID", -1));
        assertEquals(1, started.intent.getIntExtra("colorIndex", -1));

        // the session shows the grid: the vocabulary and the games it has, with their progress
        wpActivity session = open(wpActivity.class, started.intent);
        idle(2000);
        assertEquals(wpActivity.SCREEN_CHOOSE_GAME, session.currentScreen);
        assertEquals("Choose a game", session.titleView.getText().toString());
        // The other games start at 0%, because the stored row at 172 is the only progress.
        assertEquals(Arrays.asList("Vocabulary\n0%", "Match the pairs\n0%", "Find the picture\n25%", "True or false\n0%"), cards(session));

        // match: word 1 dropped on another word's meaning first (the game then shows one pair)
        choose(session, "Match the pairs");
        // Four words fill one group, so the match round takes them all at once.
        assertEquals(1, session.wordGroups.size());
        MatchFragment match = game(session, MatchFragment.class);
        assertEquals("Match the pairs", session.titleView.getText().toString());
        // Chooses a bottom slot whose word differs from top slot 0. If bottom slot 0 holds the
        // same id, slot 1 is used, so this drop is always a mismatch.
        int wrong = match.listItemsBottom.get(0).equals(match.listItemsTop.get(0)) ? 1 : 0;
        drag(match.findTopView(match.antLayoutDrag, 0), match.findBottomView(match.antLayoutDrag, wrong));
        assertEquals(1, session.wrongCount);
        for (int i = 0; i < match.listItemsTop.size(); i++) {
            Integer id = match.listItemsTop.get(i);
            // Entries of -1 are skipped. Every other top item is dropped on the bottom slot that
            // holds the same id.
            if (id != -1) {
                drag(match.findTopView(match.antLayoutDrag, i), match.findBottomView(match.antLayoutDrag, match.listItemsBottom.indexOf(id)));
            }
        }
        assertEquals("Right: 4, wrong: 1", resultText(session, R.id.abc_result_answers));
        assertEquals("Flowers: 0, bees: 4", resultText(session, R.id.abc_result_rewards));

        // continue: the grid opens the next game, finding the picture of each word
        tap(session.getSupportFragmentManager().findFragmentByTag(ResultFragment.class.getName()).getView().findViewById(R.id.abc_continue));
        // Continue goes straight into the next game without passing through the grid. This time
        // word 1 starts with a wrong tile.
        findEachPicture(session, true);
        assertEquals(wpActivity.SCREEN_RESULT, session.currentScreen);
        assertEquals(1f, session.progress(), 0.001f);
        assertEquals("Right: 4, wrong: 1", resultText(session, R.id.abc_result_answers));
        assertEquals("Score: 80.0", resultText(session, R.id.abc_result_progress));
        // One flower fewer than the replay at 227, where no tile was tapped wrong.
        assertEquals("Flowers: 3, bees: 4", resultText(session, R.id.abc_result_rewards));

        // play again: the same game from its first word, counted anew
        tap(session.getSupportFragmentManager().findFragmentByTag(ResultFragment.class.getName()).getView().findViewById(R.id.abc_restart));
        // Play again starts the same game from word 1, and findEachPicture asserts that order
        // again.
        findEachPicture(session, false);
        assertEquals("Right: 4, wrong: 0", resultText(session, R.id.abc_result_answers));
        assertEquals("Flowers: 4, bees: 4", resultText(session, R.id.abc_result_rewards));

        // the next game: true or false on "si kucing", the wrong button first
        tap(session.getSupportFragmentManager().findFragmentByTag(ResultFragment.class.getName()).getView().findViewById(R.id.abc_continue));
        TrueOrFalseArticleFragment article = game(session, TrueOrFalseArticleFragment.class);
        assertEquals("True or false", session.titleView.getText().toString());
        View one = article.getView().findViewById(R.id.buttonOne), two = article.getView().findViewById(R.id.buttonTwo);
        // Taps whichever of the two buttons is not correctView, so the first answer is wrong
        // whatever the layout.
        tap(article.correctView == one ? two : one);
        assertEquals(0, article.answerGame);
        tap(article.correctView);
        assertEquals("Right: 1, wrong: 1", resultText(session, R.id.abc_result_answers));

        // after the last game the grid stays; the subtopic's words known at once in every game
        // of the session (word 3 or 4) and learnt with a mistake or help (1, 2 and the pair shown)
        tap(session.getSupportFragmentManager().findFragmentByTag(ResultFragment.class.getName()).getView().findViewById(R.id.abc_continue));
        assertEquals(wpActivity.SCREEN_CHOOSE_GAME, session.currentScreen);
        // the games' progress: the words answered right at once in each (2 of 4 in the match)
        assertEquals(Arrays.asList("Vocabulary\n0%", "Match the pairs\n50%", "Find the picture\n100%", "True or false\n0%"), cards(session));
        Cursor progress = ProgressDatabase.getInstance(context).open().rawQuery("Select known, learning from dashboardProgress where languageID = 32 and appID = 2 and topicID = 1 and subtopicID = 11", null);
        assertTrue(progress.moveToFirst());
        // Known 0.25 is 1 word of 4 and learning 0.75 is 3 of 4, as the comment above counts them.
        assertEquals(0.25f, progress.getFloat(0), 0.001f);
        assertEquals(0.75f, progress.getFloat(1), 0.001f);
        progress.close();

        // back from the grid: the session ends, telling the dashboard its subtopic
        tap(session.toolbar.findViewById(R.id.backBtn));
        assertTrue(session.isFinishing());
        // The activity's own result, which the dashboard reads to find which subtopic the session
        // covered.
        assertEquals(Activity.RESULT_OK, shadowOf(session).getResultCode());
        assertEquals(11, shadowOf(session).getResultIntent().getIntExtra("SubtopicID", -1));
    }
}
