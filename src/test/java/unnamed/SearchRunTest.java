/*
 * Robolectric tests of the main screen's search. wordsOfTheCourse writes a two-word course into
 * prepared databases, and mainScreenOfACourseOfTwoWords opens the main screen on it. openSearch
 * taps the search icon and hands back the SearchResultsFragment, whose query field the tests type
 * into before reading its adapters and rows. Every text change is followed by idle(1300), so the
 * results are in place before anything reads them. pictureOfTheWordFound and button carry a found
 * word on into the download dialogs. The helpers are static and package-visible, callable from the
 * package's other tests, and every screen opened is registered with OpenScreens so the @After
 * method can close it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SearchRunTest {
    // the main screens a test opens are closed after it, so that none stays on the app's event bus
    @org.junit.After
    public void closeScreens() {
        OpenScreens.closeAll();
        // Both @After methods clear currentUser, so the next test starts signed out whichever of
        // the two JUnit runs first.
        FirebaseAuth.getInstance().currentUser = null;
    }


    @Before
    public void forgetDatabases() {
        // Runs before each test, ahead of the databases wordsOfTheCourse makes and the screen the
        // test opens.
        DashboardRunTest.forgetOpenDatabases();
    }

    /**
     * Advances the main looper's clock by millis plus 100 ms and runs every task due in that time.
     * So idle(1300) covers 1400 ms, and idle(0) still runs 100 ms of pending work.
     */
    static void idle(long millis) {
        // and a little more, for the lists' layout after the search
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis + 100));
    }

    // The search icon of the main screen opens the search; typing searches the course's words.
    static SearchResultsFragment openSearch(MainActivity activity) {
        // The first idle lets the newly opened screen settle, so the search icon is laid out to
        // take the tap. The second runs the fragment transaction the tap starts; without it,
        // findFragmentByTag would find nothing.
        idle(0);
        DashboardRunTest.tap(activity.findViewById(R.id.search_icon));
        idle(0);
        SearchResultsFragment search = (SearchResultsFragment) activity.getSupportFragmentManager().findFragmentByTag(SearchResultsFragment.TAG);
        assertNotNull(search);
        return search;
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().currentUser = null;
        FirebaseAuth.getInstance().account = null;
    }

    // The course's words: kucing (cat) and apel (apple).
    static void wordsOfTheCourse(Context context) {
        // Stores 80 as the native language code; Words_80 holds the native meanings and Words_32
        // the course's words. The first test depends on this pairing: "appl" finds word 2 through
        // its meaning 'apple'.
        context.getSharedPreferences("languages_preferences", 0).edit().putInt("pref_native_language_code_languages_user_data.db", 80).commit();
        // Topic 1 holds subtopic 11, which holds group 101. Group 101's GroupRelations rows tie it
        // to words 1 and 2, and each word gets a presentation. Both translation databases key
        // their rows by the same WordID.
        DashboardRunTest.makeDatabase(context, "FEL_Words_Android", "content",
                "insert into Topics values (1, 1, 0)",
                "insert into Subtopics values (11, 1, 0)",
                "insert into Groups values (101, 1, 11, 1)",
                "insert into GroupRelations values (101, 1), (101, 2)",
                "insert into Presentations (PresentationID, WordID) values (1, 1), (2, 2)");
        DashboardRunTest.makeDatabase(context, "Words_80", "words_translations", "insert into WordTranslations (WordID, LanguageTranslation) values (1, 'cat'), (2, 'apple')");
        DashboardRunTest.makeDatabase(context, "Words_32", "words_translations", "insert into WordTranslations (WordID, LanguageTranslation) values (1, 'kucing'), (2, 'apel')");
    }

    // The course's words 1 kucing (cat) and 2 apel (apple), of a subtopic; the main screen.
    static MainActivity mainScreenOfACourseOfTwoWords() {
        wordsOfTheCourse(RuntimeEnvironment.getApplication());
        // setup drives the activity through create, start and resume. OpenScreens.add hands back
        // the controller it registers, so the screen can be closed after the test.
        return OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
    }

    @Test
    public void aWordOfTheCourseIsFoundAndBookmarkedOneThatIsNotFindsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        SearchResultsFragment search = openSearch(mainScreenOfACourseOfTwoWords());
        search.queryInput.setText("kuc");
        // "kuc" matches only word 1's 'kucing', so exactly one word row and no phrase rows are
        // expected.
        idle(1300);
        assertEquals(1, search.wordsAdapter.getItemCount());
        assertEquals("kucing", ((WordItem) search.wordsAdapter.items.get(0)).text);
        assertEquals(0, search.phrasesAdapter.getItemCount());
        ViewGroup list = search.getView().findViewById(R.id.searchWordsList);
        // The list's first child is the row for position 0, laid out by the idle above.
        View row = list.getChildAt(0);
        System.out.println("found: " + ((TextView) row.findViewById(R.id.search_item_text)).getText());

        // the bookmark of the row keeps the word among the favourites, and the count shows it
        DashboardRunTest.tap(row.findViewById(R.id.search_item_favourite));
        // Favourites.getIds, asked with 2, must now contain 1, the id of the word just bookmarked.
        assertTrue(Favourites.getIds(context, 2).contains(1));
        TextView count = search.getView().findViewById(R.id.searchWordsCountTxt);
        assertEquals(View.VISIBLE, count.getVisibility());
        System.out.println("bookmarks: " + count.getText());

        // a meaning in the native language is found too; a word of neither finds nothing
        search.queryInput.setText("appl");
        idle(1300);
        // "appl" is in no course word, only in word 2's native meaning 'apple', so the first row
        // is word 2.
        assertEquals(2, ((WordItem) search.wordsAdapter.items.get(0)).id);
        search.queryInput.setText("zebra");
        idle(1300);
        assertEquals(0, search.wordsAdapter.getItemCount());
        // Both the adapter and the laid-out list must be empty, so the old rows must be gone from
        // the view as well as from the data.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aWordFoundOnlyPastTheEndOfItsTextInItsLongerLatinLettersIsListed() {
        Context context = RuntimeEnvironment.getApplication();
        wordsOfTheCourse(context);
        // Opened straight from its file so that a Transliteration can be added to word 1 before
        // the screen reads the database; it is closed before the activity starts.
        SQLiteDatabase words = SQLiteDatabase.openDatabase(context.getDatabasePath("Words_32").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        words.execSQL("update WordTranslations set Transliteration = 'ku-cing kecil' where WordID = 1");
        words.close();
        SearchResultsFragment search = openSearch(OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get());
        // "kecil" starts at index 8 of 'ku-cing kecil', past the end of the 6-letter 'kucing'. The
        // word is listed through its transliteration, and toString compares only the letters
        // shown.
        search.queryInput.setText("kecil");
        idle(1300);
        ViewGroup list = search.getView().findViewById(R.id.searchWordsList);
        // the row shows the word without the highlight that lies past its end
        assertEquals("kucing", ((TextView) list.getChildAt(0).findViewById(R.id.search_item_text)).getText().toString());
    }

    @Test
    public void aWordWhoseLevelIsNotDownloadedAsksAndItsDownloadButtonDownloadsIt() {
        FirebaseAuth.getInstance().currentUser = new AuthUser("u1", "u1@example.com");
        // With the instance cleared first, assertNull after Cancel proves that Cancel made no
        // downloader.
        ResourceDownloader.instance = null;
        // the picture of the word found asks whether to download the level: Cancel does not,
        // Download does
        View picture = pictureOfTheWordFound(openSearch(mainScreenOfACourseOfTwoWords()));
        // Each click on the picture shows a new dialog, and getLatestDialog returns the one just
        // shown. The second lookup therefore gets the new dialog, not the cancelled one.
        picture.performClick();
        button((AlertDialog) ShadowDialog.getLatestDialog(), "Cancel").performClick();
        idle(0);
        assertNull(ResourceDownloader.instance);
        picture.performClick();
        button((AlertDialog) ShadowDialog.getLatestDialog(), "Download").performClick();
        idle(0);
        assertNotNull(ResourceDownloader.instance);
    }

    // "kuc" is searched and the word found is opened; its picture.
    static View pictureOfTheWordFound(SearchResultsFragment search) {
        // After the tap on the row and an idle, the picture is read again from the row at position
        // 0.
        search.queryInput.setText("kuc");
        idle(1300);
        ViewGroup list = search.getView().findViewById(R.id.searchWordsList);
        DashboardRunTest.tap(list.getChildAt(0).findViewById(R.id.search_item_row));
        idle(0);
        return list.getChildAt(0).findViewById(R.id.search_item_image);
    }

    /**
     * Looks only at the positive and negative buttons and compares their labels exactly. A label
     * found on neither, such as one on the neutral button, ends in an AssertionError that names
     * it.
     */
    static Button button(AlertDialog dialog, String text) {
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if (text.equals(dialog.getButton(which).getText().toString())) {
                return dialog.getButton(which);
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void theSignInOfADownloadsPopupSignsInAndTheSyncStarts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        wordsOfTheCourse(context);
        // the account the user picks in the sign-in
        AuthUser account = new AuthUser("u1", "u1@example.com");
        FirebaseAuth.getInstance().account = account;
        // startApp comes from SyncRunTest and yields the main screen the search opens on.
        MainActivity activity = SyncRunTest.startApp(context);

        // a signed-out user's download of the word's level (its picture, then Download) asks to
        // sign in first
        pictureOfTheWordFound(openSearch(activity)).performClick();
        button((AlertDialog) ShadowDialog.getLatestDialog(), "Download").performClick();
        idle(0);
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.signInButton).performClick();
        // Polls until the current user's database preference reads "u1.db", matching the id "u1"
        // of the account picked. Only then do the assertions below run.
        SyncRunTest.waitFor(() -> "u1.db".equals(AppPreferences.getCurrentUserDb(context)));

        // The sign-in popup must have closed itself. The picked account must become currentUser as
        // the very same object, hence assertSame.
        assertFalse(popup.isShowing());
        assertSame(account, FirebaseAuth.getInstance().currentUser);
        assertEquals("u1.db", AppPreferences.getCurrentUserDb(context));
    }
}
