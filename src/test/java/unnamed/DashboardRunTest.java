/*
 * Drives the main screen's Learn dashboard over databases written from the app's shipped schemas,
 * and provides helpers the challenge test reuses. Each test first clears the static database
 * singletons, then writes content, alphabet, words, progress or level rows. It opens MainActivity
 * through OpenScreens so the screen is closed afterwards, waits for the dashboard's card generator
 * thread and the main looper, and reads the card views. The assertions cover topic counts,
 * expansion by tap, the locked alpha of late letters and rules, and that after the placement only
 * topics translated both ways remain. Much of the rest is printed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardRunTest {
    // the main screens a test opens are closed after it, so that none stays on the app's event bus
    @org.junit.After
    public void closeScreens() {
        OpenScreens.closeAll();
    }


    /**
     * Creates or reuses the named file in the app's database directory, runs every statement of
     * the named schema and then the given rows, and closes it so the app opens the file itself.
     * The directory is made first because nothing has created it before the first database is
     * opened.
     */
    static void makeDatabase(Context context, String name, String schema, String... rows) {
        context.getDatabasePath(name).getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
        for (String statement : BaseDatabaseHelper.readSchema(schema)) db.execSQL(statement);
        for (String row : rows) db.execSQL(row);
        db.close();
    }

    // The databases the app keeps open between screens: each test opens its own.
    static void forgetOpenDatabases() {
        WordsDatabase.instance = null;
        PhrasesDatabase.instance = null;
        AlphabetDatabase.instance = null;
        // The alphabet version is reset along with its instance, so neither carries over from an
        // earlier test.
        AlphabetDatabase.version = -1;
        DatabaseOpener.instance = null;
        ProgressDatabase.database = null;
        DbManager.instance = null;
    }

    @org.junit.Before
    public void forgetDatabases() {
        forgetOpenDatabases();
    }

    static void tap(View view) {
        // Sends a down and an up at the view's own centre, 50 ms apart with the same start time,
        // which the view handles as a tap. The coordinates are relative to the view because the
        // events go straight to it.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static DashboardFragment open(MainActivity activity) throws Exception {
        // the Learn tab, which the main screen shows first
        DashboardFragment fragment = (DashboardFragment) activity.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn);
        // Cards are built on the builder's generator thread; joining waits for it, and idling then
        // runs the work it handed back to the main thread.
        fragment.builder.activeGenerator.join();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    @Test
    public void wordsTopicsShowAndATapExpandsOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Topic 1 holds subtopics 11, 12 and 13 through groups 101 to 103, and topic 2 holds
        // subtopic 21 through group 104. GroupRelations gives those groups words 1 and 2, 3, 4,
        // and 5 and 6.
        makeDatabase(context, "FEL_Words_Android", "content",
                "insert into Topics values (1, 1, 0), (2, 2, 0)",
                "insert into TopicTranslations values (1, 80, 'Animals'), (2, 80, 'Food')",
                "insert into Subtopics values (11, 1, 0), (12, 2, 0), (13, 3, 0), (21, 1, 0)",
                "insert into SubtopicTranslations values (11, 80, 'Pets'), (12, 80, 'Farm'), (13, 80, 'Wild'), (21, 80, 'Fruit')",
                "insert into Category values (1, 32), (2, 32)",
                "insert into Groups values (101, 1, 11, 1), (102, 1, 12, 1), (103, 1, 13, 2), (104, 2, 21, 1)",
                "insert into GroupRelations values (101, 1), (101, 2), (102, 3), (103, 4), (104, 5), (104, 6)",
                "insert into Presentations (PresentationID, WordID) values (1, 1), (2, 2), (3, 3), (4, 4), (5, 5), (6, 6)");
        // This progress row for course 32 names subtopic 11 with 1.0, which is what marks Pets as
        // done.
        ProgressDatabase.getInstance(context).open().execSQL("insert into dashboardProgress values (32, 2, 1, 11, 1.0, 0.0)");

        // OpenScreens.add records the controller for closeScreens. visible() attaches the window,
        // so the views get the sizes tap uses to find its centre.
        MainActivity activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        DashboardFragment fragment = open(activity);
        ViewGroup cards = fragment.container;
        // One card per topic of course 32: Animals and Food.
        assertEquals(2, cards.getChildCount());
        System.out.println("titles: " + text(cards.getChildAt(0), R.id.topicTitleTxt) + ", " + text(cards.getChildAt(1), R.id.topicTitleTxt));
        System.out.println("counts: " + text(cards.getChildAt(0), R.id.learnedTxt) + text(cards.getChildAt(0), R.id.totalTxt) + " " + text(cards.getChildAt(0), R.id.typeTxt));
        // the first topic opens by itself on the first start: Pets (done), Farm, and "1 more subtopic"
        ViewGroup rows = (ViewGroup) cards.getChildAt(0).findViewById(R.id.subitems_container);
        System.out.println("rows of topic 1: " + rows.getChildCount() + " " + rows.getChildAt(0).getTag() + " " + rows.getChildAt(1).getTag() + " " + rows.getChildAt(2).getTag());
        System.out.println("more: " + text(rows.getChildAt(2), R.id.subtopicTitleTxt));

        // Topic 2 starts closed, and its rows are added only when it expands, so no subitems
        // container exists yet.
        assertTrue(cards.getChildAt(1).findViewById(R.id.subitems_container) == null);
        shadowOf(Looper.getMainLooper()).idle();
        View card = cards.getChildAt(1).findViewById(R.id.cardContainer);
        System.out.println("card size " + card.getWidth() + "x" + card.getHeight());
        tap(card);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows2 = (ViewGroup) cards.getChildAt(1).findViewById(R.id.subitems_container);
        System.out.println("rows of topic 2: " + rows2.getChildCount() + " " + text(rows2.getChildAt(0), R.id.subtopicTitleTxt) + " " + text(rows2.getChildAt(0), R.id.subtopicWordsTxt));
        // Topic 2 has only subtopic 21, so it gets a single row and no row for further subtopics.
        assertEquals(1, rows2.getChildCount());
        tap(rows2.getChildAt(0).findViewById(R.id.cardContainer));
        // Tapping a subtopic starts a screen for a result. The intent carries TopicID and
        // SubtopicID, printed with the request code.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("started " + started.intent.getComponent().getShortClassName() + " " + started.requestCode + " topic " + started.intent.getIntExtra("TopicID", -1) + " sub " + started.intent.getIntExtra("SubtopicID", -1));
    }
    @Test
    public void alphabetCardsLockFromTheFifthRuleAndTheEleventhLetter() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The alphabet database is opened before its file is written, so the small test file is
        // not removed as broken when the app opens it.
        AlphabetDatabase.getInstance(context);
        // 600 (type 7) and 500 (type 5) are the two top entries, ordered 1 and 2. The first loop
        // gives 600 five children, 601 to 605, each pointing through InfoN2 to a type 8 row titled
        // Rule i; for i = 3, 603 points to 703, 'Rule 3'. The second loop gives 500 eleven type 9
        // letters, L1 to L11.
        StringBuilder rows = new StringBuilder("insert into Media (MediaID, LanguageID, TypeID, ParentMediaID, OrderID, InfoS1, InfoS2, InfoN1, InfoN2) values "
                + "(600, 32, 7, 0, 1, null, null, 2, null), (500, 32, 5, 0, 2, null, null, 1, null)");
        for (int i = 1; i <= 5; i++) rows.append(", (" + (600 + i) + ", 32, 7, 600, " + i + ", null, null, null, " + (700 + i) + "), (" + (700 + i) + ", 32, 8, 0, " + i + ", 'Rule " + i + "', null, null, null)");
        for (int i = 1; i <= 11; i++) rows.append(", (" + (500 + i) + ", 32, 9, 500, " + i + ", 'L" + i + "', 'l', null, null)");
        makeDatabase(context, "FEL_Alphabet_Android_0", "alphabet", rows.toString());
        ProgressDatabase.getInstance(context).open().execSQL("insert into dashboardProgress values (32, 1, 600, 601, 1.0, 0.0)");
        // With last_app set to 1 the dashboard builds its cards from the alphabet database; the
        // other tests leave it unset and get word topics.
        context.getSharedPreferences("languages_preferences", 0).edit().putInt("last_app", 1).commit();

        MainActivity activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        DashboardFragment fragment = open(activity);
        ViewGroup cards = fragment.container;
        System.out.println("abc titles: " + text(cards.getChildAt(0), R.id.topicTitleTxt) + " " + text(cards.getChildAt(0), R.id.countTxt) + " " + text(cards.getChildAt(0), R.id.typeTxt)
                + ", " + text(cards.getChildAt(1), R.id.topicTitleTxt) + " " + text(cards.getChildAt(1), R.id.countTxt) + " " + text(cards.getChildAt(1), R.id.typeTxt));
        tap(cards.getChildAt(0).findViewById(R.id.cardContainer));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rules = (ViewGroup) cards.getChildAt(0).findViewById(R.id.subitems_container);
        StringBuilder out = new StringBuilder();
        // Each row is printed with its tag and alpha; 0.4 alpha is the locked look asserted below.
        for (int i = 0; i < rules.getChildCount(); i++) out.append(rules.getChildAt(i).getTag()).append('/').append(rules.getChildAt(i).getAlpha()).append(' ');
        System.out.println("rules: " + out);
        tap(cards.getChildAt(1).findViewById(R.id.cardContainer));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup letters = (ViewGroup) cards.getChildAt(1).findViewById(R.id.subitems_container);
        out = new StringBuilder();
        for (int i = 0; i < letters.getChildCount(); i++) out.append(text(letters.getChildAt(i), R.id.subtopicTitleTxt)).append('/').append(letters.getChildAt(i).getAlpha()).append(' ');
        System.out.println("letters: " + out);
        // Index 10 is the eleventh letter and must be at 0.4, and the rules row at index 5 must be
        // locked the same way.
        assertEquals(0.4f, letters.getChildAt(10).getAlpha(), 0.001f);
        assertEquals(0.4f, rules.getChildAt(5).getAlpha(), 0.001f);

        // a second tap closes the topic; the dashboard made again reopens the topic opened last
        fragment.reset();
        // reset starts a new generator run, so it is joined and idled just as on the first open
        // before the cards are read again.
        fragment.builder.activeGenerator.join();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("reopened: " + (cards.getChildAt(1).findViewById(R.id.subitems_container) != null) + " " + (cards.getChildAt(0).findViewById(R.id.subitems_container) != null)
                + " children " + cards.getChildCount());
    }
    @Test
    public void afterThePlacementOnlyTopicsTranslatedBothWaysShow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        makeDatabase(context, "FEL_Words_Android", "content",
                "insert into Topics values (1, 1, 0), (2, 2, 0)",
                "insert into TopicTranslations values (1, 80, 'Animals'), (2, 80, 'Food')",
                "insert into Subtopics values (11, 1, 0), (21, 2, 0)",
                "insert into SubtopicTranslations values (11, 80, 'Pets'), (21, 80, 'Fruit')",
                "insert into Category values (1, 32), (2, 32)",
                "insert into Groups values (101, 1, 11, 1), (102, 2, 21, 2)",
                "insert into GroupRelations values (101, 1), (102, 2)",
                "insert into Presentations (PresentationID, WordID) values (1, 1), (2, 2)");
        // Word 1 has a translation in both languages 80 and 32, and word 2 only in 80. So only
        // topic 1, through group 101 and word 1, has words translated both ways.
        makeDatabase(context, "Words_80", "words_translations", "insert into WordTranslations (WordID, LanguageTranslation) values (1, 'cat'), (2, 'apple')");
        makeDatabase(context, "Words_32", "words_translations", "insert into WordTranslations (WordID, LanguageTranslation) values (1, 'kucing')");
        // These two LevelsState rows for course 32 are the placement result the builder reads into
        // levelIds. With them present, the dashboard keeps only topics whose words exist in both
        // languages.
        DatabaseOpener.open(context).open().execSQL("insert into LevelsState values (32, 2, 0, 1, 2), (32, 2, 0, 2, 2)");
        MainActivity activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        DashboardFragment fragment = open(activity);
        System.out.println("placement: levels " + fragment.builder.levelIds + ", cards " + fragment.container.getChildCount() + " " + text(fragment.container.getChildAt(0), R.id.topicTitleTxt));
        // Only Animals remains, since Food's one word has no translation in language 32.
        assertEquals(1, fragment.container.getChildCount());
    }
}
