/*
 * Opens the vocabulary game of a words session, built on WordRepositoryTest's words database with
 * level 1 open, and checks its pager, the answers saved for each page and the hands-free playback.
 * openVocabulary starts the session the way the dashboard does, sets hands-free mode before the
 * grid's Vocabulary is chosen, and returns the activity; vocabulary then finds the game fragment
 * by its tag. Hands-free state is checked only through the notification that NotificationManager
 * holds under one fixed id. playUntil advances virtual time and records each new title, while the
 * notification's action intents drive pause, resume and stop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The vocabulary of a subtopic (words 101 anjing, 102 si kucing, 103 rumah, 104 buku of
 * WordRepositoryTest's database): the words session's grid opens it; its pages go in the subtopic's order, each page seen is kept among the
 * user's answers, and hands-free listening plays them one after another under a notification that
 * pauses, goes on and stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class VocabularyRunTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void wordsOfASubtopic() {
        // The singletons and open handles are dropped, so the words and progress databases are
        // opened again on the files written below.
        WordsDatabase.instance = null;
        ProgressDatabase.database = null;
        DatabaseOpener.closeAll();
        WordRepositoryTest.writeWordsDb(context);
        // level 1 of the words is open
        DatabaseOpener.open(context).open().execSQL("insert into LevelsState values (32, 2, 0, 1, 2)");
    }

    // The session of topic 1, subtopic 10, as the dashboard starts it, with the level's sounds on
    // the device; then a tap on its grid's Vocabulary.
    wpActivity openVocabulary(boolean handsFree) throws Exception {
        // The sounds for words 101 to 104 are marked as present on the device, so the session
        // needs no download.
        LevelDownloadRunTest.onDevice(context, 101, 102, 103, 104);
        Intent intent = new Intent(context, wpActivity.class).putExtra("AppID", 2).putExtra("TopicID", 1).putExtra("SubtopicID", 10);
        wpActivity activity = Robolectric.buildActivity(wpActivity.class, intent).setup().visible().get();
        // Idling lets the session show its grid before Vocabulary is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        // nothing in the app sets the mode yet (the hands-free topics list would)
        activity.handsFreeMode = handsFree;
        WordsSessionRunTest.choose(activity, "Vocabulary");
        return activity;
    }

    static VocabularyFragmentBase vocabulary(wpActivity activity) {
        // The cast fails if the fragment under the game tag is not a vocabulary fragment.
        return (VocabularyFragmentBase) activity.getSupportFragmentManager().findFragmentByTag(wpActivity.GAME_TAG);
    }

    @Test
    public void thePagesGoInTheSubtopicsOrderAreKeptAsSeenAndThePastTheLastEndsTheSession() throws Exception {
        wpActivity activity = openVocabulary(false);
        VocabularyFragmentBase fragment = vocabulary(activity);
        ArrayList<String> pages = new ArrayList<>();
        for (WordItem word : ((WordPagerAdapter) fragment.pager.getAdapter()).items) {
            // Page text has no article, so word 102 appears as "kucing" here but as "si kucing" in
            // the notification title.
            pages.add(word.text);
        }
        assertEquals(Arrays.asList("anjing", "kucing", "rumah", "buku"), pages);
        assertEquals(0, fragment.pager.getCurrentItem());

        // Two taps on next reach index 2 and one on previous returns to 1, so page 1 is shown
        // twice.
        fragment.getView().findViewById(R.id.next_container).performClick();
        fragment.getView().findViewById(R.id.next_container).performClick();
        assertEquals(2, fragment.pageIndex);
        fragment.getView().findViewById(R.id.previous_container).performClick();
        assertEquals(1, fragment.pager.getCurrentItem());
        // a swipe to the last word, then next: the session ends done
        fragment.pager.setCurrentItem(3, false);
        assertEquals(3, fragment.pageIndex);
        // each word seen is kept once, as seen (answer 1) in the vocabulary (201)
        Cursor seen = ProgressDatabase.getInstance(context).open().rawQuery("Select wordID, count(*), min(answer), max(answer) from gameAnswers where appID = 2 and gameID = 201 group by wordID order by wordID", null);
        for (int word = 101; word <= 104; word++) {
            assertTrue(seen.moveToNext());
            assertEquals(word, seen.getInt(0));
            assertEquals(1, seen.getInt(1));
            assertEquals(1, seen.getInt(2));
            assertEquals(1, seen.getInt(3));
        }
        assertFalse(seen.moveToNext());
        seen.close();
        fragment.getView().findViewById(R.id.next_container).performClick();
        // The session finishes after a delay, so virtual time moves one second before checking
        // that it ended with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void handsFreePlaysWordAfterWordAndTheNotificationPausesGoesOnAndStops() throws Exception {
        wpActivity activity = openVocabulary(true);
        VocabularyFragmentBase fragment = vocabulary(activity);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getNotification(576);
        assertEquals("anjing", title(shown));
        assertEquals(Arrays.asList("Previous", "Pause", "Stop", "Next"), actions(shown));
        // on the first word there is nothing before it
        assertNull(shown.actions[0].actionIntent);

        ArrayList<String> played = new ArrayList<>();
        playUntil(manager, played, 2);
        assertEquals(Arrays.asList("anjing", "si kucing"), played);
        assertEquals(1, fragment.pager.getCurrentItem());

        // Pause from the notification: nothing moves on while paused
        shadowOf(manager).getNotification(576).actions[1].actionIntent.send();
        // Thirty seconds of virtual time would be enough for more words if the pause did not hold,
        // so pageIndex staying at 1 proves the pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(fragment.pausedByUser);
        assertEquals("Play", actions(shadowOf(manager).getNotification(576)).get(1));
        assertEquals(1, fragment.pageIndex);

        // Play goes on with the next word
        shadowOf(manager).getNotification(576).actions[1].actionIntent.send();
        playUntil(manager, played, 3);
        assertEquals(Arrays.asList("anjing", "si kucing", "rumah"), played);

        // Stop ends the session and takes the notification away
        shadowOf(manager).getNotification(576).actions[2].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(manager).getNotification(576));
    }

    // Lets the timer run (virtual time) until count words were played, each seen in the
    // notification as it plays.
    static void playUntil(NotificationManager manager, ArrayList<String> played, int count) {
        // The loop stops after 1200 steps of 100 ms, which is two minutes of virtual time.
        for (int i = 0; i < 1200 && played.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Notification notification = shadowOf(manager).getNotification(576);
            String title = notification != null ? title(notification) : null;
            // A title is added only when it differs from the last one recorded, so re-posting the
            // notification for the same word counts it once.
            if (title != null && (played.isEmpty() || !played.get(played.size() - 1).equals(title))) {
                played.add(title);
            }
        }
    }

    static String title(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    static ArrayList<String> actions(Notification notification) {
        ArrayList<String> titles = new ArrayList<>();
        for (Notification.Action action : notification.actions) {
            titles.add(action.title.toString());
        }
        return titles;
    }
}
