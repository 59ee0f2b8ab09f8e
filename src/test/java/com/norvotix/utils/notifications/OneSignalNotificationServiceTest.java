/*
 * Calls PushService.deliver with push payloads and checks which ones it keeps, given the offers in
 * BillingStore and the purchases stored in DbManager's preferences. setUp clears the BillingStore,
 * DbManager and e0_2 static instances before every test, and the tests expect no offers and no
 * purchases at their start. Helpers add offers and store a purchase token.
 */
package com.norvotix.utils.notifications;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rc.e0_2;

import unnamed.BillingStore;
import unnamed.DbManager;

import yq.PushService;

/**
 * Pushes reach the app's handler as OneSignal hands them over (the handler named in the
 * manifest): a push is kept only when the offer it names is available to this user.
 */
@RunWith(RobolectricTestRunner.class)
public class OneSignalNotificationServiceTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        BillingStore.instance = null;
        DbManager.instance = null;
        e0_2.instance = null;
    }

    // the store makes an offer with a free trial on the all-courses subscription
    private void offerTrial() throws Exception {
        // Adds the m1t3 monthly offer and then edits the stored product JSON: the offer just added
        // is the last element of subscriptionOfferDetails, and it gets a freeTrialPeriod of P3D.
        BillingStore store = BillingStore.getInstance();
        store.addOffer("com.fel.all.subscription", "m1t3", "P1M", "$9.99", 9990000L);
        JSONObject details = new JSONObject(store.products.get("com.fel.all.subscription"));
        JSONArray offers = details.getJSONArray("subscriptionOfferDetails");
        offers.getJSONObject(offers.length() - 1).put("freeTrialPeriod", "P3D");
        // products holds JSON strings, and details is a parsed copy, so the edited text must be
        // put back for the store to see it.
        store.products.put("com.fel.all.subscription", details.toString());
    }

    /**
     * The tests treat a token stored under purchases_ plus a product id as a purchase of that
     * product; commit writes it before the next deliver call.
     */
    private void subscribe() {
        DbManager.getInstance(context).preferences().edit()
                .putString("purchases_com.fel.all.subscription", "token-1").commit();
    }

    @Test
    public void threePushes() throws Exception {
        offerTrial();
        // The yearly m12d30 offer is what the tests show a push naming offer 30 needs before it is
        // kept.
        BillingStore.getInstance().addOffer("com.fel.all.subscription", "m12d30", "P1Y", "$41.99", 41990000L);

        // an available trial for a free user is kept
        assertTrue(PushService.deliver(context, new JSONObject("{\"offer\":\"trial\"}")));

        // a 30% offer for a subscriber is prevented
        subscribe();
        assertFalse(PushService.deliver(context, new JSONObject("{\"offer\":\"30\"}")));

        // a push without data is prevented
        assertFalse(PushService.deliver(context, null));
    }

    @Test
    public void offerOnlyWhenTheStoreMakesIt() throws Exception {
        // the store makes no trial and no 30% offer yet
        assertFalse(PushService.deliver(context, new JSONObject("{\"offer\":\"trial\"}")));
        assertFalse(PushService.deliver(context, new JSONObject("{\"offer\":\"30\"}")));

        BillingStore.getInstance().addOffer("com.fel.all.subscription", "m12d30", "P1Y", "$41.99", 41990000L);
        // Adding m12d30 turns the same 30 push from dropped to kept.
        assertTrue(PushService.deliver(context, new JSONObject("{\"offer\":\"30\"}")));
        // only 30 and 50 are offers of the all-courses subscription
        BillingStore.getInstance().addOffer("com.fel.all.subscription", "m12d20", "P1Y", "$47.99", 47990000L);
        // A push naming 20 stays dropped even though an m12d20 offer now exists.
        assertFalse(PushService.deliver(context, new JSONObject("{\"offer\":\"20\"}")));
    }

    @Test
    public void oneCourseDiscountsAndSixMonths() throws Exception {
        BillingStore.getInstance().addOffer("com.fel.one.subscription", "m12d40", "P1Y", "$17.99", 17990000L);
        // offer_one carries a number rather than a string; 40 is kept once m12d40 exists on the
        // one-course subscription, and 45, for which no offer was added, is dropped.
        assertTrue(PushService.deliver(context, new JSONObject("{\"offer_one\":40}")));
        assertFalse(PushService.deliver(context, new JSONObject("{\"offer_one\":45}")));

        // The six-month push is dropped until the store has the P6M offer m6, and it is dropped
        // again once the user has subscribed.
        assertFalse(PushService.deliver(context, new JSONObject("{\"offer6month\":\"1\"}")));
        BillingStore.getInstance().addOffer("com.fel.all.subscription", "m6", "P6M", "$39.99", 39990000L);
        assertTrue(PushService.deliver(context, new JSONObject("{\"offer6month\":\"1\"}")));
        subscribe();
        assertFalse(PushService.deliver(context, new JSONObject("{\"offer6month\":\"1\"}")));
    }

    @Test
    public void lifetimeUntilBought() throws Exception {
        // The lifetime push needs no store offer: 30 is kept on an empty store, while 40 is
        // dropped.
        assertTrue(PushService.deliver(context, new JSONObject("{\"offer_lifetime\":30}")));
        assertFalse(PushService.deliver(context, new JSONObject("{\"offer_lifetime\":40}")));
        // the one-course lifetime offer reaches subscribers too
        subscribe();
        assertTrue(PushService.deliver(context, new JSONObject("{\"offer_lifetime_one\":70}")));

        // A stored token for the one-course lifetime product turns the same push from kept to
        // dropped, so it is offered only until that product is bought.
        DbManager.getInstance(context).preferences().edit()
                .putString("purchases_com.fel.one.premium.lifetime", "token-2").commit();
        assertFalse(PushService.deliver(context, new JSONObject("{\"offer_lifetime_one\":70}")));
    }
}
