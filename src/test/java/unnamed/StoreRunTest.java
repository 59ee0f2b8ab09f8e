/*
 * Robolectric tests of the store tab and the promo code dialog on the main screen. Each test
 * starts with every store-related singleton dropped, no user signed in and a Wi-Fi connection
 * reported. A test then either opens the store tab through openStore and reads or taps the rows
 * that page returns for a pager position, or puts SettingsFragment over the main screen through
 * signedInSettings and drives the dialog that openPromo brings up. Purchases are put into
 * BillingStore with setPurchase before the screen opens, and premium is checked afterwards. Promo
 * answers are awaited by waitForMessage, which polls the latest dialog's message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.auth.FirebaseAuth;
import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The store tab lists what the store (the stand-in) offers; buying ends unpaid
 * and the app stays free; a purchase the test sets turns premium on; an empty and a wrong promo
 * code are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreRunTest {
    // the main screens a test opens are closed after it, so that none stays on the app's event bus
    @org.junit.After
    public void closeScreens() {
        // Closes the screens that openStore and signedInSettings register.
        OpenScreens.closeAll();
    }

    private Context context;

    @Before
    public void freshStoreAndNetwork() {
        context = RuntimeEnvironment.getApplication();
        // With each instance nulled, the next getInstance builds it anew, so billing state, saved
        // products and the screen event bus never carry over between tests.
        BillingStore.instance = null;
        BillingManager.instance = null;
        LocalStore.instance = null;
        DbManager.instance = null;
        PurchaseDatabase.instance = null;
        ScreenEventBus.instance = null;
        FirebaseAuth.getInstance().currentUser = null;
        // online (the store's purchases and the promo codes need a connection)
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // A capabilities object with Wi-Fi transport, set on the active network, makes the app see
        // a connection. It is set before any screen looks.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    // a purchase a test set ends with it
    @org.junit.After
    public void forgetTheStore() {
        // Repeats the setup's resets after each test, minus the event bus and the network.
        BillingStore.instance = null;
        BillingManager.instance = null;
        LocalStore.instance = null;
        DbManager.instance = null;
        PurchaseDatabase.instance = null;
        FirebaseAuth.getInstance().currentUser = null;
    }

    private static void idle() {
        // 200 ms of looper time per call. openStore idles twice after the tab switch, 400 ms in
        // all, for the fragment and its pager to load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private MainActivity openStore() {
        MainActivity activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        idle();
        activity.bottomNav.setSelectedItemId(R.id.dash_menu_store);
        idle();
        idle();
        return activity;
    }

    private static StoreFragment store(MainActivity activity) {
        return (StoreFragment) activity.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_store);
    }

    /** The rows of the store's page as shown. */
    private static LinearLayout page(MainActivity activity, int position) {
        ViewPager2 pager = store(activity).getView().findViewById(R.id.store_pager);
        // With smoothScroll false the pager jumps straight to the page, so one idle is enough for
        // it to be laid out.
        pager.setCurrentItem(position, false);
        idle();
        // ViewPager2 keeps its pages in a RecyclerView as its first child. findViewByPosition
        // gives null for a page that is not laid out, and the assertion turns that into a clear
        // failure.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View shown = pages.getLayoutManager().findViewByPosition(position);
        assertNotNull(shown);
        return shown.findViewById(R.id.store_page_list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        // A down at time 0 and an up 10 ms later, both at point (1, 1), go through the view's
        // touch handling the way a finger would. performClick would skip that touch dispatch.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void theStoreTabListsTheProductsTheStoreOffers() {
        MainActivity activity = openStore();

        LinearLayout premium = page(activity, 0);
        // the two plans and the two lifetime products at full price
        assertEquals(4, premium.getChildCount());
        assertEquals("Premium, all courses", text(premium.getChildAt(0), R.id.store_product_title));
        assertEquals("$9.99", text(premium.getChildAt(0), R.id.store_product_price));
        assertEquals("Premium for life, all courses", text(premium.getChildAt(2), R.id.store_product_title));
        assertEquals("$99.99", text(premium.getChildAt(2), R.id.store_product_price));

        // the tab headers turn the pages (PageTabClickListener)
        View screen = store(activity).getView();
        ViewPager2 pager = screen.findViewById(R.id.store_pager);
        // A click on a tab header changes the pager's current item at once, with no idle needed.
        screen.findViewById(R.id.tab_two).performClick();
        assertEquals(1, pager.getCurrentItem());
        screen.findViewById(R.id.tab_one).performClick();
        assertEquals(0, pager.getCurrentItem());

        LinearLayout flowers = page(activity, 1);
        assertEquals(3, flowers.getChildCount());
        assertEquals("Flowers, small pack", text(flowers.getChildAt(0), R.id.store_product_title));
        assertEquals("$4.99", text(flowers.getChildAt(2), R.id.store_product_price));
        // The adapter data is checked too: page 1, row 2, the pack priced $4.99, holds a quantity
        // of 800.
        assertEquals(800, store(activity).adapter.pages.get(1).get(2).quantity);
        System.out.println("store: " + premium.getChildCount() + " premium products, " + flowers.getChildCount() + " flower packs");
    }

    @Test
    public void buyingEndsUnpaidAndTheAppStaysFree() {
        MainActivity activity = openStore();
        // The flower count is read first, so the end can show that the unpaid buys added none.
        int flowersBefore = AppPreferences.getFlowers(activity);

        LinearLayout premium = page(activity, 0);
        // Row 0's buy button starts the purchase of the all-courses subscription, whose id becomes
        // the selected item's product id.
        tap(premium.getChildAt(0).findViewById(R.id.store_buy_button));
        idle();
        BillingManager billing = BillingManager.getInstance(activity);
        // the purchase flow ran (through the store tab's billing purchase) and is over
        assertEquals("com.fel.all.subscription", store(activity).selectedItem.config.getProductId());
        // After the idle the flow is over: the purchase listener holds a MixedTaskHandler and
        // purchaseInProgress is false again.
        assertTrue(billing.purchaseListener.listener instanceof MixedTaskHandler);
        assertFalse(billing.purchaseInProgress);

        LinearLayout flowers = page(activity, 1);
        tap(flowers.getChildAt(0).findViewById(R.id.store_buy_button));
        idle();
        assertEquals(3, store(activity).selectedItem.type);
        assertFalse(billing.purchaseInProgress);

        // Neither buy left a purchase in BillingStore. Premium stays off, the account type stays 1
        // and the flower count is unchanged.
        assertTrue(BillingStore.getInstance().purchases.isEmpty());
        assertFalse(DbManager.getInstance(activity).isPremiumUser());
        assertEquals(1, AppUtils.getAccountType(activity));
        assertEquals(flowersBefore, AppPreferences.getFlowers(activity));
    }

    @Test
    public void aPurchaseTheStoreReportsTurnsPremiumOn() throws Exception {
        // the test's own call: the store now knows a purchase of the all-courses plan
        BillingStore.getInstance().setPurchase("subs", new PurchaseResult(new JSONObject()
                .put("productId", "com.fel.all.subscription").put("purchaseToken", "test-token")
                .put("purchaseState", 0).toString(), ""));
        // Before any screen opens, DbManager does not yet report premium; only after openStore
        // does it.
        assertFalse(DbManager.getInstance(context).isPremiumUser());

        MainActivity activity = openStore();

        assertTrue(DbManager.getInstance(activity).isPremiumUser());
        // Account type 2 goes with premium, against 1 for a free app.
        assertEquals(2, AppUtils.getAccountType(activity));
        ProductInfo plan = (ProductInfo) DbManager.getInstance(activity).getProduct("com.fel.all.subscription").history;
        assertTrue(plan.purchased);
    }

    @Test
    public void aLifetimePurchaseTheStoreReportsTurnsPremiumOn() throws Exception {
        // the test's own call: the store now knows a purchase of the lifetime product
        BillingStore.getInstance().setPurchase("inapp", lifetime());

        MainActivity activity = openStore();

        assertTrue(DbManager.getInstance(activity).isPremiumUser());
        assertEquals(2, AppUtils.getAccountType(activity));
    }

    private static PurchaseResult lifetime() throws Exception {
        // The lifetime product's purchase JSON with token "life-token", which two tests put into
        // BillingStore as an "inapp" purchase.
        return new PurchaseResult(new JSONObject().put("productId", "com.fel.premium.lifetime")
                .put("purchaseToken", "life-token").put("purchaseState", 0).toString(), "");
    }

    /** The settings' promo code action (17) opens the promo code dialog. */
    private static Dialog openPromo(SettingsFragment settings) {
        // The dialog is taken right after the action, while it is the latest one shown, and only
        // then is the looper idled.
        new ActionDispatcher(settings, (byte) 0).onDialogAction(17);
        Dialog promo = ShadowDialog.getLatestDialog();
        idle();
        return promo;
    }

    /** Signed in (promo codes are for signed-in users), the settings over the main screen. */
    private static SettingsFragment signedInSettings(Context context, int port) {
        // The server_url preference sends the promo request to localhost on the given port. commit
        // writes it before the activity starts.
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putString("server_url", "http://localhost:" + port + "/").commit();
        FirebaseAuth.getInstance().currentUser = new AuthUser("user-1", "user@example.org");
        MainActivity activity = OpenScreens.add(Robolectric.buildActivity(MainActivity.class).setup()).visible().get();
        idle();
        SettingsFragment settings = new SettingsFragment();
        // commitNow attaches the fragment at once, so openPromo can use it straight away.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.SectionsFrameContainer, settings, "settings").commitNow();
        return settings;
    }

    private static void waitForMessage(String expected) throws InterruptedException {
        // Up to 50 rounds of a 100 ms sleep and 200 ms of looper time. If the expected message
        // never comes, the final assertEquals reports the last message seen.
        for (int i = 0; i < 50 && !expected.equals(message(ShadowDialog.getLatestDialog())); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(expected, message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void anEmptyAndAWrongPromoCodeAreRefused() throws Exception {
        // the server setting points at a port of this machine where no server listens
        int port;
        // Port 0 lets the system pick a free port. Closing the socket at once leaves that port
        // with no listener, so the request cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        SettingsFragment settings = signedInSettings(context, port);

        // Cancel closes the promo code dialog; it opens again
        Dialog promo = openPromo(settings);
        tap(promo.findViewById(R.id.left_btn));
        assertFalse(promo.isShowing());
        // 600 ms of looper time lets the closed dialog finish dismissing before it is opened
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        promo = openPromo(settings);
        EditText field = promo.findViewById(R.id.editTextPromoCode);

        field.setText("");
        tap(promo.findViewById(R.id.right_btn));
        idle();
        // refused without asking the server; the promo code dialog stays open
        assertEquals(context.getString(R.string.dialog_promo_code_empty_field), message(ShadowDialog.getLatestDialog()));
        assertTrue(promo.isShowing());

        // OK sends the code put right
        field.setText("WRONG-CODE");
        tap(promo.findViewById(R.id.right_btn));
        // no server answers: the code is refused as an unexpected error
        waitForMessage(context.getString(R.string.promo_code_result_unexpected_error_code));
        // After the failed request the promo dialog is closed and premium is still off.
        assertFalse(promo.isShowing());
        assertFalse(DbManager.getInstance(context).isPremiumUser());
    }

    @Test
    public void aLifetimePromoCodeTurnsOnTheLifetimePurchaseTheStoreHas() throws Exception {
        // the promo code server on this machine grants each code sent a lifetime of all courses
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        // Port 0 binds a free port on localhost; getAddress reads its number back for the
        // server_url setting.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/promocodeActivationV2", exchange -> {
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // The handler runs on the server's thread, hence the synchronized list. A body
                // that is not the expected JSON becomes an IOException, the only checked exception
                // the handler may throw.
                sent.add(new JSONObject(body).getJSONObject("data").getString("promocode"));
            } catch (org.json.JSONException e) {
                throw new java.io.IOException(e);
            }
            // Every code gets the same reply, with a result code of 10. The reply's length goes to
            // sendResponseHeaders before the body is written.
            byte[] reply = "{\"result\":{\"code\":10}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            SettingsFragment settings = signedInSettings(context, server.getAddress().getPort());
            // the test's own call: the store has the lifetime purchase the code gave
            BillingStore.getInstance().setPurchase("inapp", lifetime());
            assertFalse(DbManager.getInstance(context).isPremiumUser());

            Dialog promo = openPromo(settings);
            ((EditText) promo.findViewById(R.id.editTextPromoCode)).setText("LIFE-CODE");
            tap(promo.findViewById(R.id.right_btn));
            waitForMessage(context.getString(R.string.promo_code_result_life_all));
            idle();

            // The server saw exactly one request, carrying "LIFE-CODE", and premium is on
            // afterwards.
            assertEquals(Collections.singletonList("LIFE-CODE"), sent);
            assertTrue(DbManager.getInstance(context).isPremiumUser());
        } finally {
            // Stops the server at once, even when an assertion has failed.
            server.stop(0);
        }
    }

    private static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        // Null when the dialog has no android.R.id.message view; waitForMessage then keeps
        // polling.
        return message == null ? null : message.getText().toString();
    }
}
