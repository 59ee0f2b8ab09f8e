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
     * Premium while a purchase token is stored ("purchases_" plus the product id).
     */
    public boolean isPremiumUser() {
        for (Map.Entry<String, ?> entry : preferences().getAll().entrySet()) {
            if (entry.getKey().startsWith("purchases_") && entry.getValue() instanceof String
                    && !((String) entry.getValue()).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasShown(String key) {
        return preferences().getBoolean(key, false);
    }

    public void markShown(String key) {
        preferences().edit().putBoolean(key, true).apply();
    }
}
