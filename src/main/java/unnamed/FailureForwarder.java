/*
 * Bridges a failed Google Play services Task to the app's PurchaseCallback: the exception is
 * logged with its message, and the callback then always receives status 0.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Kind 1: a purchase request failed; the purchase callback is told (status 0).
 */
public final class FailureForwarder implements OnFailureListener {
    public final PurchaseCallback callback;
    public final byte kind;

    public FailureForwarder(PurchaseCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        Logger3.getInstance().log("sdajhfudksafgd12", "onFailure: " + exception);
        callback.onStatus(0);
    }
}
