/*
 * A completion callback for a cloud read. It pulls the price from the nested profile map and
 * stores it in the languages preferences, but only when the task succeeded and the context is
 * still usable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;

/**
 * Kind 1: the user's document (app/c_v1/u/&lt;uid&gt;) was read; the flowers subscription price of its
 * profile, at least 20000 as uploadSubscriptionPrice writes it, is kept
 * ("flowers_subscription_price").
 */
public final class ProfileRefreshListener implements OnCompleteListener {
    public final Context context;
    public final byte kind;

    public ProfileRefreshListener(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        // A failed read, or a context no longer valid, leaves the stored price as it was.
        if (!task.isSuccessful() || !AppPrefs.isContextValid(context)) {
            return;
        }
        Object profile = ((RemoteRecord) task.getResult()).get("profile");
        // A missing or non-map profile, or a price that is not a number, stores nothing; any
        // Number type is accepted and truncated to int.
        Object price = profile instanceof Map ? ((Map) profile).get("subs_flower_price") : null;
        SharedPreferences prefs = AppPreferences.getLanguagesPreferences(context);
        if (price instanceof Number && prefs != null) {
            // The floor turns a cloud price of 15000 into 20000, while 25000 stays 25000.
            prefs.edit().putInt("flowers_subscription_price", Math.max(((Number) price).intValue(), 20000)).apply();
        }
    }
}
