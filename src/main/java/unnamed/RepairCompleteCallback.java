/*
 * Serves two roles. Kind 29 is an acknowledgement callback built with a manager and a purchase;
 * kind 16 holds an application context and is built from a Context alone. The acknowledgement path
 * either reports the store's refusal or records acknowledged in the purchase JSON. preferences
 * opens the private app set id storage.
 */
package unnamed;

import org.json.JSONException;

/**
 * Kind 29: told whether the store took the acknowledgement of a purchase; an acknowledged
 * purchase is marked so, a refused one reported to the failure listener.
 */
public final class RepairCompleteCallback implements AcknowledgeListener {
    public final BillingManager manager;
    public final PurchaseResult purchase;
    public final byte kind;

    public RepairCompleteCallback(BillingManager manager, PurchaseResult purchase, byte kind) {
        this.manager = manager;
        this.purchase = purchase;
        this.kind = kind;
    }

    // The Play services side (TaggedPair kind 16): one per process, on the application context.
    public static RepairCompleteCallback instance;
    public android.content.Context context;

    public RepairCompleteCallback(android.content.Context context) {
        this.manager = null;
        this.purchase = null;
        this.kind = 16;
        this.context = context;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingOutcome result) {
        if (result.responseCode != 0) {
            // Error code 3 carries the store's code, and the return leaves the purchase JSON
            // unchanged.
            manager.dispatchError(3, "Acknowledge failed, error code " + result.responseCode);
            return;
        }
        try {
            // A JSONException is only logged, so a failed mark never reaches the caller.
            purchase.json.put("acknowledged", true);
        } catch (JSONException e) {
            AppUtils.logException(e);
        }
    }

    // The preferences the app set id is kept in.
    public static android.content.SharedPreferences preferences(android.content.Context context) {
        // MODE_PRIVATE keeps the file readable by this app alone.
        return context.getSharedPreferences("app_set_id_storage", android.content.Context.MODE_PRIVATE);
    }
}
