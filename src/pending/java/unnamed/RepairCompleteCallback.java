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

    @Override
    public void onAcknowledgePurchaseResponse(BillingOutcome result) {
        if (result.responseCode != 0) {
            manager.dispatchError(3, "Acknowledge failed, error code " + result.responseCode);
            return;
        }
        try {
            purchase.json.put("acknowledged", true);
        } catch (JSONException e) {
            AppUtils.logException(e);
        }
    }
}
