/*
 * A lazily created singleton over the application context that fetches the shared preferences on
 * every call. Premium checks combine a stored flag with any stored purchase token. Product and
 * offer lookups go through LocalStore's tracked items and wrap them in ProductSlot objects built
 * by slotOf. Retention and profile data come from the same preferences, with defaults for missing
 * keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The app's store of what the user owns and has been shown, kept in "languages_preferences".
 */
public final class DbManager {
    public static DbManager instance;

    public final Context context;

    public DbManager(Context context) {
        this.context = context;
    }

    public static synchronized DbManager getInstance(Context context) {
        if (instance == null) {
            instance = new DbManager(context.getApplicationContext());
        }
        return instance;
    }

    public SharedPreferences preferences() {
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Premium while a purchase token is stored ("purchases_" plus the product id), or once a
     * purchase made the app premium ("premium_state", AppPreferences.setPremium).
     */
    public boolean isPremiumUser() {
        // The flag is checked first, so the scan of all preferences is skipped when it is set.
        if (preferences().getBoolean("premium_state", false)) {
            return true;
        }
        // Scans every stored entry. A purchases_ key counts only with a non-empty String value, so
        // an empty token or a non-string value is ignored.
        for (Map.Entry<String, ?> entry : preferences().getAll().entrySet()) {
            if (entry.getKey().startsWith("purchases_") && entry.getValue() instanceof String
                    && !((String) entry.getValue()).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Premium holds for every course (LocalStore).
     */
    public boolean isPremium(int courseId) {
        // Delegates entirely to LocalStore; no preference is read here.
        return LocalStore.getInstance(context).isPremium(courseId);
    }

    /**
     * Whether the user of the key (AppUtils.getUserKey) has everything open: the user using the
     * app now, with premium.
     */
    public boolean isUnlocked(String userKey) {
        // A null key never matches. Otherwise the key must equal current_user_db, which defaults
        // to the guest file name, and premium must hold. For example, the guest key with premium
        // gives true, and another user's key gives false.
        return userKey != null && userKey.equals(preferences().getString("current_user_db", "languages_user_data.db")) && isPremiumUser();
    }

    public boolean hasShown(String key) {
        return preferences().getBoolean(key, false);
    }

    public void markShown(String key) {
        // apply writes to disk asynchronously, but hasShown sees the new value at once.
        preferences().edit().putBoolean(key, true).apply();
    }
    /**
     * The store's product of the id as LocalStore keeps it, or null.
     */
    public TrackedItem getProduct(String productId) {
        return LocalStore.getInstance(context).findItem(productId);
    }

    /**
     * The lifetime product of all courses with its two promo code offers (30% and 50% off), as
     * the store offered them.
     */
    public ProductSlot getOfferPairs() {
        // Each slotOf call looks up its own product, so a missing offer leaves an empty slot
        // rather than a null field.
        ProductSlot pairs = slotOf("com.fel.premium.lifetime");
        pairs.primaryOffer = slotOf("com.fel.premium.lifetime.30off");
        pairs.secondaryOffer = slotOf("com.fel.premium.lifetime.50off");
        return pairs;
    }

    /**
     * The one-course lifetime product with its discounted variants (10% to 70% off), for the
     * shake offers.
     */
    public ProductSlot getLifetimeOffers() {
        // Seven variant slots in 10-point steps. A variant missing from LocalStore still gets a
        // slot with its id and no product.
        ProductSlot slots = slotOf("com.fel.one.premium.lifetime");
        slots.off10 = slotOf("com.fel.one.premium.lifetime.10off");
        slots.off20 = slotOf("com.fel.one.premium.lifetime.20off");
        slots.off30 = slotOf("com.fel.one.premium.lifetime.30off");
        slots.off40 = slotOf("com.fel.one.premium.lifetime.40off");
        slots.off50 = slotOf("com.fel.one.premium.lifetime.50off");
        slots.off60 = slotOf("com.fel.one.premium.lifetime.60off");
        slots.off70 = slotOf("com.fel.one.premium.lifetime.70off");
        return slots;
    }

    /**
     * The lifetime product at percent off (a push's "offer_lifetime_one" or "offer_lifetime"),
     * of one course (one) or of all courses.
     */
    public static String getLifetimeSku(int percent, boolean one) {
        // For example, 30 with one set gives the one-course lifetime id ending in ".30off"; the
        // method does not check that such a product exists.
        return (one ? "com.fel.one.premium.lifetime." : "com.fel.premium.lifetime.") + percent + "off";
    }

    /**
     * The yearly plan's offer at percent off (a push's "offer_one" or "offer"), such as "m12d30".
     */
    public static String getOfferSku(int percent) {
        // For example, 30 gives "m12d30"; the percent is used as given, without any check.
        return "m12d" + percent;
    }

    /**
     * The subscription product of the id; one the store has not sent yet has no offers.
     */
    public ProductInfo getSubscription(String productId) {
        TrackedItem item = getProduct(productId);
        // A missing item, or one whose history is not a ProductInfo, yields a new empty
        // ProductInfo, so callers never get null.
        return item != null && item.history instanceof ProductInfo ? (ProductInfo) item.history : new ProductInfo();
    }

    /**
     * The product's slot; a product the store has not sent yet is its empty details.
     */
    public ProductSlot getProductInfo(String productId) {
        ProductSlot slot = slotOf(productId);
        if (slot.product == null) {
            slot.product = slot.details;
        }
        return slot;
    }

    /**
     * The offer of the id on the one-course (one) or the all-courses subscription, or null.
     */
    public TrialOffer getOfferProduct(String offerId, boolean one) {
        ProductInfo product = getSubscription(one ? "com.fel.one.subscription" : "com.fel.all.subscription");
        // A null offerId gives null without searching the subscription's offers.
        return offerId == null ? null : product.findOffer(offerId);
    }

    public ProductSlot slotOf(String productId) {
        // A fresh slot on every call; only the slot is new, and its ProductInfo is the same object
        // that LocalStore's item holds.
        ProductSlot slot = new ProductSlot();
        slot.productId = productId;
        TrackedItem item = getProduct(productId);
        if (item != null) {
            slot.product = (ProductInfo) item.history;
            slot.details = slot.product;
            slot.purchased = slot.product.purchased;
        }
        return slot;
    }

    /**
     * The retention record kept for the device ("retention_<deviceId>_..." in
     * languages_preferences); one never kept has state -1.
     */
    public RetentionInfo getRetentionInfo(String deviceId) {
        // For example, device "abc" reads retention_abc_state, retention_abc_flag and so on, and
        // each missing key takes its default.
        String key = "retention_" + deviceId + "_";
        RetentionInfo info = new RetentionInfo();
        info.state = preferences().getInt(key + "state", -1);
        info.flag = preferences().getInt(key + "flag", 0);
        info.completed = preferences().getBoolean(key + "completed", false);
        info.startTime = preferences().getLong(key + "start", 0L);
        info.endTime = preferences().getLong(key + "end", 0L);
        info.sessionCount = preferences().getInt(key + "sessions", 0);
        return info;
    }

    /**
     * The current user (its database) learning course courseId.
     */
    public Profile getProfile(int courseId) {
        // Built fresh on each call from current_user_db, with the same guest default that
        // DatabaseOpener uses.
        return new Profile(preferences().getString("current_user_db", "languages_user_data.db"), courseId);
    }
}
