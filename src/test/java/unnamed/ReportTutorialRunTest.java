/*
 * Runs MainActivity under Robolectric for two flows. The first walks a report's list, detail,
 * refresh and status screens, all fed by a local HTTP server. The second steps a tutorial overlay
 * through to its end. The server reads the status from an AtomicReference on every request, so
 * setting it mid-test changes the next answers, and it counts list requests so that a reload can
 * be awaited. awaitUntil waits for answers that arrive off the main thread, and tap feeds raw
 * touch events to views that react to presses rather than clicks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ReportTutorialRunTest {
    // the main screens a test opens are closed after it, so that none stays on the app's event bus
    @org.junit.After
    public void closeScreens() {
        OpenScreens.closeAll();
    }


    private HttpServer server;
    /**
     * Shared with the server's handler thread, hence atomic; every answer embeds its current
     * value.
     */
    private final AtomicReference<String> status = new AtomicReference<>("RECEIVED");
    /**
     * Counts only requests to the exact /reports path, which is the list, not a report's details.
     */
    private final AtomicInteger listRequests = new AtomicInteger();

    /**
     * Binding to port 0 lets the system pick a free port, which the test reads back through
     * getAddress() when it sets the app's server URL.
     */
    @Before
    public void setUp() throws Exception {
        // The report server on this machine; the setting points the app at it.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The context matches every path that starts with /reports. The bare path answers with the
        // one-report list, and any other path answers with the detail, which has one item and two
        // status history entries.
        server.createContext("/reports", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body;
            if (path.equals("/reports")) {
                listRequests.incrementAndGet();
                body = "{\"reports\":[{\"id\":1,\"project\":\"words\",\"reported\":\"rumah\",\"status\":\"" + status.get() + "\"}]}";
            } else {
                body = "{\"project\":\"words\",\"reported_language_id\":80,\"db_id\":7,\"status\":\"" + status.get() + "\","
                        + "\"report\":{\"items\":[{\"type\":\"translation\",\"reported\":\"house\",\"value\":\"home\",\"comment\":\"also home\"}]},"
                        + "\"status_history\":[{\"status\":\"RECEIVED\",\"date\":\"2024-05-01\"},{\"status\":\"" + status.get() + "\",\"date\":\"2024-05-03\"}]}";
            }
            // The declared length must be the UTF-8 byte count, not the string's character count.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            // Closing the body stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Stops at once, without waiting for exchanges still in flight.
        server.stop(0);
    }

    @Test
    public void reportGoesFromTheListToItsDetailAndStatusAndRefreshes() throws Exception {
        // Registered with OpenScreens, so closeScreens closes it after the test.
        MainActivity activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        // Points the app at this test's port before the report list is opened and makes its first
        // request.
        activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putString("server_url", "http://localhost:" + server.getAddress().getPort() + "/").commit();

        // Placeholder: the app's own opener of the report list.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.SectionsFrameContainer, new ReportAllFragment(), "ReportAllFragment").commitNow();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list answer comes from the server's thread, so the wait idles the main looper until
        // the adapter holds the report.
        awaitUntil(() -> list.getAdapter().getItemCount() == 1);

        // The report opens over the list and loads its details.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        ReportDetailFragment detail = (ReportDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("ReportDetailFragment");
        assertNotNull(detail);
        // The adapter can still be null before the detail answer has been handled.
        awaitUntil(() -> detail.reportAdapter != null && detail.reportAdapter.getItemCount() == 1);
        View view = detail.getView();
        assertEquals("rumah", ((TextView) view.findViewById(R.id.valueTxt)).getText().toString());
        assertEquals(activity.getString(R.string.rep_det_stat_2), ((TextView) view.findViewById(R.id.statusTxt)).getText().toString());

        // The server reviews it; a pull shows the new status.
        status.set("COMPLETED");
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipeLayoutReports);
        // The spinner is turned on by hand, as a pull gesture would, and then onRefresh is called
        // on a listener built here for the detail.
        swipe.setRefreshing(true);
        new SwipeRefreshListener((byte) 7, AppUtils.getLanguageId(activity), detail, view, detail.getArguments().getSerializable("ReportAllData")).onRefresh();
        awaitUntil(() -> activity.getString(R.string.rep_det_stat_4).equals(((TextView) view.findViewById(R.id.statusTxt)).getText().toString()));
        // Handling the new answer turned the spinner off.
        assertFalse(swipe.isRefreshing());

        // Its status screen lists the review's steps; back, and back to the list, which loads again.
        tap(view.findViewById(R.id.statusContainer));
        idle();
        ReportFragment statusScreen = (ReportFragment) activity.getSupportFragmentManager().findFragmentByTag("ReportStatusFragment");
        // One row for each entry of the detail answer's status_history.
        assertEquals(2, ((LinearLayout) statusScreen.getView().findViewById(R.id.statusList)).getChildCount());
        tap(statusScreen.getView().findViewById(R.id.backBtn));
        idle();
        // Read before going back, so the wait below needs a list request made after this point.
        int before = listRequests.get();
        tap(view.findViewById(R.id.backBtn));
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ReportDetailFragment"));
        awaitUntil(() -> listRequests.get() > before);
    }

    @Test
    public void tutorialStepsToItsEndAndIsNotShownAgain() {
        MainActivity activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        // A page with the rule (tag 100) and the phonetic line (tag 600) of position 0.
        LinearLayout page = new LinearLayout(activity);
        TextView rule = new TextView(activity);
        rule.setText("the rule");
        rule.setTag(100);
        TextView phonetic = new TextView(activity);
        phonetic.setText("/ru-mah/");
        phonetic.setTag(600);
        page.addView(rule);
        page.addView(phonetic);
        activity.addContentView(page, new LinearLayout.LayoutParams(-1, -2));
        idle();

        // Placeholder: a game's own opener; tutorials are on, no step seen yet.
        TutorialOverlay overlay = new TutorialOverlay(activity, new MediaResolver("rumah", new int[]{0, 5}), 4, 0, false, false, 0L, 0, 0);
        assertTrue(overlay.overlayShown);
        idle();
        // Steps 5, 9 and 13; each tap goes on at once.
        for (int i = 0; i < 5 && overlay.overlayShown; i++) {
            // The loop taps up to five times and stops as soon as the overlay hides; three steps
            // are expected.
            overlay.overlayHolder.performClick();
            idle();
            // Lets the clock move on between taps.
            SystemClock.sleep(10);
        }
        assertFalse(overlay.overlayShown);
        // Each step the user went through is recorded as seen, and with all three seen, a new
        // overlay for the same game starts hidden.
        assertTrue(AppPreferences.isTutorialScene(activity, 5));
        assertTrue(AppPreferences.isTutorialScene(activity, 9));
        assertTrue(AppPreferences.isTutorialScene(activity, 13));

        // A second start of the game shows none.
        assertFalse(new TutorialOverlay(activity, new MediaResolver("rumah", new int[]{0, 5}), 4, 0, false, false, 0L, 0, 0).overlayShown);
    }

    /**
     * Runs the main looper's tasks that are due now, without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The answers come on the request thread and are handed to the main thread.
    private static void awaitUntil(java.util.function.BooleanSupplier done) throws Exception {
        // Polls every 20 ms and idles the main looper each round so posted answers are handled; it
        // throws AssertionError once 10 seconds pass without the condition holding.
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idle();
        }
    }

    // A press and release inside the view, as PressFadeTouchListener takes them.
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same time and the same point, with no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
