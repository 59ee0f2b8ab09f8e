/*
 * Handles the completion of the server call for a consumable purchase. An "ok" answer records the
 * action, refreshes the user's config and reports status 2 to the PurchaseCallback. Any other
 * answer is logged and reported as 0.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

/**
 * The server's answer to a bought pack of flowers or hints (the product model): once it granted
 * the pack ({"data": "ok"}), the user's config is fetched again to show it and the purchase
 * callback is told it is done (status 2); any other answer is a failure (status 0).
 */
public final class ConsumableCompleteListener implements OnCompleteListener {
    public final PurchaseCallback callback;
    public final String model;
    public final Context context;
    public final PurchaseRequest request;

    public ConsumableCompleteListener(PurchaseCallback callback, String model, Context context, PurchaseRequest request) {
        this.callback = callback;
        this.model = model;
        this.context = context;
        this.request = request;
    }

    @Override
    public void onComplete(Task task) {
        // A failed task returns at once, so the callback is told neither 2 nor 0 for it.
        if (!task.isSuccessful()) {
            return;
        }
        Object data = ((FunctionCallResult) task.getResult()).a;
        // Only a HashMap answer can count. String.valueOf turns a missing "data" entry into
        // "null", so both {"data": "no"} and {} fall through to the refusal.
        if (data instanceof HashMap && "ok".equals(String.valueOf(((HashMap) data).get("data")))) {
            // The action is recorded and the refresh is called before the callback is told 2.
            ConfigFetcher configFetcher = new ConfigFetcher((byte) 19);
            configFetcher.recordAction(1, context, model);
            configFetcher.refresh(context, true, true, null);
            callback.onStatus(2);
            return;
        }
        Logger3.getInstance().log("sdajhfudksafgd12", "purchaseConsumables refused: " + data);
        callback.onStatus(0);
    }
}
