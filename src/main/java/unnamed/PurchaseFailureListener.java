/*
 * Turns a failed task into a callback to the listener.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Kind 0: an in-game purchase could not reach the server; the listener gets the generic error
 * (code 0).
 */
public final class PurchaseFailureListener implements OnFailureListener {
    public final CallbackListener listener;
    public final byte kind;

    public PurchaseFailureListener(CallbackListener listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        // The exception is not passed on; the listener always gets null and 0.
        listener.onPermissionsResult(null, 0);
    }
}
