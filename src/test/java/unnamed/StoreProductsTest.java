/*
 * Screenless Robolectric tests of the purchase records. subscription builds a ProductInfo from
 * BillingStore's listing of the all-courses subscription and a purchase JSON with a chosen end
 * date. The tests save and reload products through LocalStore and DbManager, or ask LocalStore
 * about access. Every test starts from new LocalStore, DbManager and PurchaseDatabase instances.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The store's products as the purchase flow keeps them (LocalStore, DbManager): a product with
 * its purchase is found again, a purchase counts only while it runs, and access opens the
 * language bought for (or every language).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreProductsTest {
    private Context context;

    @Before
    public void freshStore() {
        // With the three instances dropped, each getInstance builds afresh, so no instance carries
        // state from an earlier test.
        context = RuntimeEnvironment.getApplication();
        LocalStore.instance = null;
        DbManager.instance = null;
        PurchaseDatabase.instance = null;
    }

    private ProductInfo subscription(long endDate) throws Exception {
        ik5 details = new ik5(BillingStore.getInstance().products.get("com.fel.all.subscription"));
        ProductInfo product = new ProductInfo(32, details);
        // updateState runs after the purchase JSON is set, and purchased is read only after it.
        // The end date is in milliseconds, which the tests compare against
        // AppUtils.currentTimeMillis.
        product.setPurchaseJson(new JSONObject().put("purchaseToken", "token-1").put("state", 1).put("endDate", endDate));
        product.updateState();
        return product;
    }

    @Test
    public void aProductKeptWithItsPurchaseIsFoundAgain() throws Exception {
        // The product is written through LocalStore and read back through DbManager, which must
        // find it. An end date of 0 still yields purchased here.
        LocalStore.getInstance(context).saveItem(new TrackedItem("com.fel.all.subscription", subscription(0L), 1, true));

        TrackedItem found = DbManager.getInstance(context).getProduct("com.fel.all.subscription");
        ProductInfo product = (ProductInfo) found.history;
        assertTrue(product.purchased);
        assertEquals("token-1", product.getPurchaseInfo().token);
        assertEquals("$9.99", product.monthlyOffer.getPrice());
        assertEquals("$59.99", product.getBaseOffer().getPrice());
    }

    @Test
    public void anUnknownProductIsNoneOrAnEmptyItem() {
        assertNull(DbManager.getInstance(context).getProduct("com.fel.one.subscription"));
        // For an id never saved, DbManager answers null, while LocalStore answers an enabled item
        // with no history.
        TrackedItem empty = LocalStore.getInstance(context).getItem("com.fel.one.subscription");
        assertNull(empty.history.getHistory());
        assertTrue(empty.enabled);
    }

    @Test
    public void anEndedPurchaseIsNotBought() throws Exception {
        // An end one second in the past is not purchased; an end 86400000 ms, one day, ahead is.
        assertFalse(subscription(AppUtils.currentTimeMillis() - 1000L).purchased);
        assertTrue(subscription(AppUtils.currentTimeMillis() + 86400000L).purchased);
    }

    @Test
    public void accessOpensTheLanguageBoughtForOrEveryLanguage() {
        LocalStore store = LocalStore.getInstance(context);
        assertFalse(store.hasAccess(5));
        // Access to 5 opens only 5, not 7; updateAccess(0) afterwards opens 7 too.
        store.updateAccess(5);
        assertTrue(store.hasAccess(5));
        assertFalse(store.hasAccess(7));
        store.updateAccess(0);
        assertTrue(store.hasAccess(7));
    }

    @Test
    public void nothingBoughtLeavesTheAppFree() {
        assertFalse(DbManager.getInstance(context).isPremiumUser());
        // Account type 1 is what a user with no purchase gets; StoreRunTest expects 2 once premium
        // is on.
        assertEquals(1, AppUtils.getAccountType(context));
    }
}
