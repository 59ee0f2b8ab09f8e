/*
 * Stand-in for the Play Store's billing service behind Play Billing
 * (com.android.billingclient.api), which no registry serves. It answers unpaid: it offers the
 * products of its catalogue, knows no purchase until a test's own call sets one (setPurchase),
 * and every purchase flow ends with the user cancelling, without a purchase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingStore {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    public static BillingStore instance;

    /** The catalogue: each product's details as the store sends them, by product id. */
    public final Map<String, String> products = new LinkedHashMap<>();
    /** The purchases a test has set, with the product type of each. */
    public final List<PurchaseResult> purchases = new ArrayList<>();
    public final List<String> purchaseTypes = new ArrayList<>();

    public BillingStore() {
        addProduct("com.fel.flowers.pack1", "inapp", "Flowers, small pack", "$0.99", 990000L);
        addProduct("com.fel.flowers.pack2", "inapp", "Flowers, medium pack", "$2.99", 2990000L);
        addProduct("com.fel.flowers.pack3", "inapp", "Flowers, large pack", "$4.99", 4990000L);
        addProduct("com.fel.premium.lifetime", "inapp", "Premium for life, all courses", "$99.99", 99990000L);
        addProduct("com.fel.premium.lifetime.30off", "inapp", "Premium for life, all courses", "$69.99", 69990000L);
        addProduct("com.fel.premium.lifetime.50off", "inapp", "Premium for life, all courses", "$49.99", 49990000L);
        addProduct("com.fel.one.premium.lifetime", "inapp", "Premium for life, one course", "$39.99", 39990000L);
        addProduct("com.fel.all.subscription", "subs", "Premium, all courses", "$9.99", 9990000L);
        addProduct("com.fel.one.subscription", "subs", "Premium, one course", "$4.99", 4990000L);
        addOffer("com.fel.all.subscription", "m12", "P1Y", "$59.99", 59990000L);
        addOffer("com.fel.one.subscription", "m12", "P1Y", "$29.99", 29990000L);
    }

    public static synchronized BillingStore getInstance() {
        if (instance == null) {
            instance = new BillingStore();
        }
        return instance;
    }

    /**
     * Adds a product to the catalogue, with its price as text and in micros of US dollars: the
     * one-time price of an "inapp" product, the monthly plan ("m1") of a "subs" one.
     */
    public void addProduct(String productId, String type, String title, String price, long priceMicros) {
        try {
            JSONObject details = new JSONObject();
            details.put("productId", productId);
            details.put("type", type);
            details.put("title", title);
            if ("subs".equals(type)) {
                details.put("subscriptionOfferDetails", new JSONArray());
                products.put(productId, details.toString());
                addOffer(productId, "m1", "P1M", price, priceMicros);
            } else {
                details.put("oneTimePurchaseOfferDetails", offer(null, null, price, priceMicros));
                products.put(productId, details.toString());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Adds an offer (a plan, such as "m12" for a year, or a discount on one) to a subscription
     * of the catalogue, with its billing period ("P1M", "P1Y").
     */
    public void addOffer(String productId, String offerId, String billingPeriod, String price, long priceMicros) {
        try {
            JSONObject details = new JSONObject(products.get(productId));
            details.getJSONArray("subscriptionOfferDetails").put(offer(offerId, billingPeriod, price, priceMicros));
            products.put(productId, details.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static JSONObject offer(String offerId, String billingPeriod, String price, long priceMicros) throws JSONException {
        JSONObject offer = new JSONObject();
        offer.put("offerId", offerId);
        offer.put("billingPeriod", billingPeriod);
        offer.put("formattedPrice", price);
        offer.put("priceAmountMicros", priceMicros);
        // Prices are always in USD here, whereas the Play Store gives each product's price in the
        // currency of the user's country.
        offer.put("priceCurrencyCode", "USD");
        return offer;
    }

    /**
     * The details of those of the asked products the catalogue has in the asked type.
     */
    public synchronized List<ik5> findProducts(List<ProductEntry> asked) {
        List<ik5> found = new ArrayList<>();
        for (ProductEntry entry : asked) {
            String json = products.get(entry.productId);
            if (json == null) {
                continue;
            }
            try {
                ik5 details = new ik5(json);
                if (details.d.equals(entry.productType)) {
                    found.add(details);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return found;
    }

    /**
     * Only a test's own call sets a purchase: the store then reports it to purchase queries of
     * its type.
     */
    public synchronized void setPurchase(String productType, PurchaseResult purchase) {
        purchases.add(purchase);
        purchaseTypes.add(productType);
    }

    public synchronized List<PurchaseResult> findPurchases(String productType) {
        List<PurchaseResult> found = new ArrayList<>();
        for (int i = 0; i < purchases.size(); i++) {
            if (purchaseTypes.get(i).equals(productType)) {
                found.add(purchases.get(i));
            }
        }
        return found;
    }

    /**
     * A purchase is acknowledged once; false for a token the store doesn't know.
     */
    public synchronized boolean acknowledge(String purchaseToken) {
        for (PurchaseResult purchase : purchases) {
            if (purchaseToken.equals(purchase.getPurchaseToken())) {
                try {
                    purchase.json.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A consumed purchase is gone from the store (so its product can be bought again); false for
     * a token the store doesn't know.
     */
    public synchronized boolean consume(String purchaseToken) {
        for (int i = 0; i < purchases.size(); i++) {
            if (purchaseToken.equals(purchases.get(i).getPurchaseToken())) {
                purchases.remove(i);
                purchaseTypes.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * The outcome of a purchase flow: the user leaves it without buying.
     */
    public int purchaseFlow(BillingFlowConfig params) {
        // This always reports a user cancellation without showing anything, whereas Play Billing
        // opens the store's purchase screen and then delivers the purchase, if any, to the
        // purchases listener.
        return USER_CANCELED;
    }
}
