package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.indonesian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The rules session (RulesActivity), opened from a rule of the dashboard's rules topic: its word
 * pages with speech practice, listen and find, and the exceptions game.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesSessionRunTest {
    // the main screens a test opens are closed after it, so that none stays on the app's event bus
    @org.junit.After
    public void closeScreens() {
        OpenScreens.closeAll();
    }

    private Context context;

    @Before
    public void setUp() {
        DashboardRunTest.forgetOpenDatabases();
        DatabaseHelper.instance = null;
        context = RuntimeEnvironment.getApplication();
        // The rules topic 600 with the rule 601 ("Rule 1"): its rule 611 has the words kaki and
        // kata (TypeID 14) and the exceptions maaf and saat (TypeID 16), in the shipped schema.
        AlphabetDatabase.getInstance(context);
        DashboardRunTest.makeDatabase(context, "FEL_Alphabet_Android_0", "alphabet",
                "insert into Media (MediaID, LanguageID, TypeID, ParentMediaID, OrderID, InfoS1, InfoS2, InfoS3, InfoS4, InfoN1, InfoN2) values "
                        + "(600, 32, 7, 0, 1, null, null, null, null, 2, null), (500, 32, 5, 0, 2, null, null, null, null, 1, null), "
                        + "(601, 32, 7, 600, 1, 'a', null, null, null, null, 701), (701, 32, 8, 0, 1, 'Rule 1', null, null, null, null, null), "
                        + "(501, 32, 9, 500, 1, 'A', '', null, 'other', null, null), "
                        + "(611, 32, 11, 601, 1, 'Long a', '<b>a</b> as in kaki', 'a', 'e', null, null), "
                        + "(621, 32, 14, 611, 1, 'kaki', null, 'ka-ki', null, null, null), (622, 32, 14, 611, 2, 'kata', null, 'ka-ta', null, null, null), "
                        + "(631, 32, 16, 611, 1, 'maaf', null, 'ma-af', null, null, null), (632, 32, 16, 611, 2, 'saat', null, 'sa-at', null, null, null)",
                "insert into WordParameters values (621, 'kaki', 'k<b>a</b>ki', 's,1,e,e,e'), (622, 'kata', 'k<b>a</b>ta', 's,1,e,e,e'), "
                        + "(631, 'maaf', 'm<b>aa</b>f', 's,1,e,e,e'), (632, 'saat', 's<b>aa</b>t', 's,1,e,e,e')");
        ProgressDatabase.getInstance(context).open().execSQL("insert into dashboardProgress values (32, 1, 600, 601, 1.0, 0.0)");
        context.getSharedPreferences("languages_preferences", 0).edit().putInt("last_app", 1).commit();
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

    private ActivityController<RulesActivity> sessionScreen;

    private RulesActivity openRule() throws Exception {
        return openRule(false);
    }

    /**
     * Taps the rule on the dashboard, starts the session it asks for (recreated while its pages
     * load, if turned) and waits for its pages.
     */
    private RulesActivity openRule(boolean turned) throws Exception {
        MainActivity main = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        ViewGroup cards = DashboardRunTest.open(main).container;
        press(cards.getChildAt(0).findViewById(R.id.cardContainer));
        idle();
        ViewGroup rules = (ViewGroup) cards.getChildAt(0).findViewById(R.id.subitems_container);
        // row 0 is the tutorial's entry
        press(rules.getChildAt(1).findViewById(R.id.cardContainer));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RulesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(601, intent.getIntExtra("SubtopicID", -1));
        List<Runnable> loaders = new ArrayList<>();
        if (turned) {
            ShadowPausedAsyncTask.overrideExecutor(loaders::add);
        }
        sessionScreen = Robolectric.buildActivity(RulesActivity.class, intent).setup().visible();
        if (turned) {
            sessionScreen.recreate();
            loaders.forEach(Runnable::run);
        }
        RulesActivity session = sessionScreen.get();
        for (int i = 0; i < 500 && session.updatePending; i++) {
            Thread.sleep(10);
            idle();
        }
        assertFalse(session.updatePending);
        frame();
        return session;
    }

    /** A tile of listen and find: the word heard now, or another one still to find. */
    private static View tile(RulesListenFindFragment game, boolean right) {
        frame();
        int heard = game.soundWordIds.get(game.currentWordIndex).id;
        for (int i = 0; i < game.recyclerView.getChildCount(); i++) {
            View tile = game.recyclerView.getChildAt(i);
            GameWord word = game.gameWords.get(game.recyclerView.getChildAdapterPosition(tile));
            if (word.active && (word.id == heard) == right) {
                return tile;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " tile");
    }

    private float known() {
        Cursor cursor = ProgressDatabase.getInstance(context).open().rawQuery(
                "Select known from dashboardProgress where languageID = 32 and appID = 1 and topicID = 600 and subtopicID = 601", null);
        cursor.moveToFirst();
        float known = cursor.getFloat(0);
        cursor.close();
        return known;
    }

    private Set<Integer> wrongExceptions() {
        Set<Integer> words = new HashSet<>();
        Cursor cursor = DatabaseOpener.open(context).open().rawQuery("Select ExcWordID from alphabetWrongExceptions where ExcSubtopicID = 601", null);
        while (cursor.moveToNext()) {
            words.add(cursor.getInt(0));
        }
        cursor.close();
        return words;
    }

    @Test
    public void aRuleIsLearnedFoundByEarAndItsExceptionsFiled() throws Exception {
        // a speech recognizer on the device, a network, and the microphone allowed
        ComponentName recognizer = new ComponentName(context.getPackageName(), "test.Recognizer");
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(context.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        ((ShadowNetworkCapabilities) Shadow.extract(wifi)).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // the day before yesterday learned, yesterday missed; the invite is due with this day
        int today = AppUtils.getCurrentDay();
        AppUtils.setCurrentDay(today - 2);
        new ConfigFetcher((byte) 19).saveSessionTime(0, 120000L, context);
        AppUtils.setCurrentDay(today);
        new ConfigFetcher((byte) 19).saveSessionTime(0, 60000L, context);
        context.getSharedPreferences("languages_preferences", 0).edit()
                .putInt("end_game_invite_active_days_" + AppPreferences.getCurrentUserDb(context), 2).commit();

        RulesActivity session = openRule();
        assertEquals(2, session.ruleItems.size());
        assertEquals(2, session.extraWords.size());

        // the tutorial of a word without a marked letter ('s,1,e,e,e'): the short rule, no overlay
        RulesLearnWordsFragment page = (RulesLearnWordsFragment) session.getSupportFragmentManager().findFragmentByTag("f0");
        press(page.getView().findViewById(R.id.button_tutorial));
        idle();
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.shortRuleTxt).getVisibility());
        assertNull(session.findViewById(android.R.id.content).findViewWithTag(10001));

        // the first word said right
        press(page.getView().findViewById(R.id.mic_btn));
        idle();
        ShadowSpeechRecognizer speech = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(page.targetWord)));
        speech.triggerOnResults(results);
        idle();
        assertEquals(1, session.speechScore);
        assertEquals(1, ((SpokenWord) page.spokenWords.get(0)).matched);

        // next, next: the second word, then listen and find with the rule's words and exceptions
        press(session.findViewById(R.id.rules_next_btn));
        idle();
        assertEquals(1, session.currentRule);
        press(session.findViewById(R.id.rules_next_btn));
        idle();
        RulesListenFindFragment find = (RulesListenFindFragment) session.getSupportFragmentManager().findFragmentByTag("rules_game_1");
        assertEquals(4, find.wordCount);
        int heard = find.soundWordIds.get(0).id;
        tile(find, false).performClick();
        assertEquals(4, find.wordCount);
        assertTrue(find.missedIds.contains(heard));
        for (int i = 0; i < 4; i++) {
            tile(find, true).performClick();
            idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // the exceptions game: maaf or saat, whichever comes first, filed with the rule's words
        RulesExceptionsGameFragment exceptions = (RulesExceptionsGameFragment) session.getSupportFragmentManager().findFragmentByTag("rules_game_2");
        assertEquals(4, exceptions.gameData.size());
        int misfiled = -1;
        while (exceptions.gameActive) {
            AlphabetRuleItem item = exceptions.gameData.get(exceptions.currentIndex);
            boolean asRule = item.typeId == 14 || misfiled == -1;
            if (item.typeId != 14 && misfiled == -1) {
                misfiled = item.mediaId;
            }
            press(asRule ? exceptions.ruleButton : exceptions.exceptionButton);
            idle();
        }
        // right: the word said, 3 of 4 found at once, 3 of 4 filed; wrong: the one missed, the one misfiled
        assertEquals(7f / 9f, known(), 0.001f);
        assertEquals(Collections.singleton(misfiled), wrongExceptions());

        // after the games: yesterday earned back (42), then the invite (35), whose No ends the session
        assertFalse(session.isFinishing());
        StreakEarnedBackFragment streak = (StreakEarnedBackFragment) session.getSupportFragmentManager().findFragmentByTag(StreakEarnedBackFragment.class.getName());
        assertEquals(3, ConfigFetcher.getProgressStats(context).streakCount);
        // its Continue, as the button's release calls it (the button is laid out 0 px tall for now)
        streak.onContinueClicked();
        idle();
        GameFragment35 invite = (GameFragment35) session.getSupportFragmentManager().findFragmentByTag(GameFragment35.class.getName());
        press(invite.getView().findViewById(R.id.noBtn));
        idle();
        assertTrue(session.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(session).getResultCode());
    }

    @Test
    public void aSessionRecreatedWhileItsPagesLoadShowsThemAll() throws Exception {
        RulesActivity session = openRule(true);
        assertEquals(2, session.ruleItems.size());
        assertEquals(2, session.extraWords.size());
        assertEquals(2, session.pager.getAdapter().getItemCount());
    }

    @Test
    public void aHintedOrSkippedWordCountsWrongAndOnlyAMissedExceptionStaysForNextTime() throws Exception {
        DatabaseOpener.open(context).open().execSQL("insert into alphabetWrongExceptions values (631, 601), (632, 601)");
        RulesActivity session = openRule();
        // an hour away from the app does not count as time learned
        sessionScreen.pause();
        AppUtils.dayShift += 3600000L;
        sessionScreen.resume();
        session.startGame(2);
        idle();
        RulesExceptionsGameFragment exceptions = (RulesExceptionsGameFragment) session.getSupportFragmentManager().findFragmentByTag("rules_game_2");
        Set<Integer> missed = new HashSet<>();
        missed.add(exceptions.gameData.get(0).mediaId);
        press(exceptions.getView().findViewById(R.id.easy_hint_btn));
        idle();
        missed.add(exceptions.gameData.get(1).mediaId);
        press(exceptions.getView().findViewById(R.id.skip_btn));
        idle();
        while (exceptions.gameActive) {
            AlphabetRuleItem item = exceptions.gameData.get(exceptions.currentIndex);
            press(item.typeId == 14 ? exceptions.ruleButton : exceptions.exceptionButton);
            idle();
        }

        assertTrue(session.isFinishing());
        assertEquals(0.5f, known(), 0.001f);
        Set<Integer> stay = new HashSet<>();
        for (AlphabetRuleItem item : exceptions.gameData) {
            if (item.typeId != 14 && missed.contains(item.mediaId)) {
                stay.add(item.mediaId);
            }
        }
        assertEquals(stay, wrongExceptions());
        assertTrue(ConfigFetcher.getLearningTimes(context, 1)[0] < 60);
        AppUtils.dayShift -= 3600000L;
    }
}
