/*
 * Completion handler for the flower-paid streak repair call. It checks the result's map, then
 * either books the repair locally or passes error strings to the listener.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

/**
 * The server's answer to a streak repair bought with flowers (JsonDecoder kind 7). "data" equal to
 * "ok" means it is done: the flowers it cost leave the balance read before the request, the user's
 * config is fetched again, and the listener is told (onStop). A failed call is the failure
 * listener's; any other answer goes to the listener as an error (4 with the server's error, 0
 * without an answer).
 */
public final class CompleteListener implements OnCompleteListener {
    public final JsonDecoder request;
    public final Context context;
    public final CallbackListener listener;
    public final int price;
    public final int balance;

    public CompleteListener(JsonDecoder request, Context context, CallbackListener listener, int price, int balance) {
        this.request = request;
        this.context = context;
        this.listener = listener;
        this.price = price;
        this.balance = balance;
    }

    @Override
    public void onComplete(Task task) {
        // A failed task returns here, so listener hears nothing from this method.
        if (!task.isSuccessful()) {
            return;
        }
        Object result = task.getResult();
        // The payload is read from the result's field a and must be a HashMap. Anything else, or
        // no result at all, gives code 0 with no strings.
        if (result == null || !(((FunctionCallResult) result).a instanceof HashMap)) {
            listener.onPermissionsResult(null, 0);
            return;
        }
        HashMap data = (HashMap) ((FunctionCallResult) result).a;
        if (data.containsKey("data") && String.valueOf(data.get("data")).equals("ok")) {
            // The balance is clamped at zero: balance 3 and price 5 store 0, not -2.
            AppPreferences.setFlowers(context, Math.max(0, balance - price));
            // A new kind-19 fetcher loads the stored config, then force-fetches the server copy
            // and applies it.
            ConfigFetcher config = new ConfigFetcher((byte) 19);
            config.initialize(context);
            config.refresh(context, true, true, null);
            listener.onStop();
            return;
        }
        // getErrorStrings gets the raw map together with price and balance to build the messages
        // sent with code 4.
        listener.onPermissionsResult(PurchaseTabHelper.getErrorStrings(context, data, price, balance), 4);
    }
}
