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
        if (preferences().getBoolean("premium_state", false)) {
            return true;
        }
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
        return LocalStore.getInstance(context).isPremium(courseId);
    }

    /**
     * Whether the user of the key (AppUtils.getUserKey) has everything open: the user using the
     * app now, with premium.
     */
    public boolean isUnlocked(String userKey) {
        return userKey != null && userKey.equals(preferences().getString("current_user_db", "languages_user_data.db")) && isPremiumUser();
    }

    public boolean hasShown(String key) {
        return preferences().getBoolean(key, false);
    }

    public void markShown(String key) {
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
        ProductSlot pairs = slotOf("com.fel.premium.lifetime");
        pairs.primaryOffer = slotOf("com.fel.premium.lifetime.30off");
        pairs.secondaryOffer = slotOf("com.fel.premium.lifetime.50off");
        return pairs;
    }

    public ProductSlot slotOf(String productId) {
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
     * The current user (its database) learning course courseId.
     */
    public Profile getProfile(int courseId) {
        return new Profile(preferences().getString("current_user_db", "languages_user_data.db"), courseId);
    }
}
