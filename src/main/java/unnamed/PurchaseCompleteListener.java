/*
 * Handles the completion of a remote call task and reports the outcome to a CallbackListener. A
 * failed task is only logged. A successful one must carry a FunctionCallResult whose field a is a
 * HashMap. A "data" entry equal to "ok" counts as success. For requestType 3, success first
 * records a "buy" action and refreshes configuration, then calls onStop. Any other map yields
 * error strings with code 4, and a missing result reports null with code 0.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Objects;

public final class PurchaseCompleteListener implements OnCompleteListener {
    public final int requestType;
    public final Context context;
    public final int productType;
    public final CallbackListener callback;
    public final int requestCode;
    public final int flags;

    public PurchaseCompleteListener(PurchaseTabHelper tabHelper, int requestType, Context context, int productType,
                                    CallbackListener callback, int requestCode, int flags) {
        this.requestType = requestType;
        this.context = context;
        this.productType = productType;
        this.callback = callback;
        this.requestCode = requestCode;
        this.flags = flags;
    }

    @Override
    public final void onComplete(Task task) {
        // On failure the callback is never invoked, so the caller gets no outcome.
        if (!task.isSuccessful()) {
            Objects.toString(task.getException());
            Logger3.getInstance().log("sdajhfudksafgd12", "getException: " + task.getException());
            return;
        }
        Object result = task.getResult();
        CallbackListener callback = this.callback;
        // A non-null a that is not a HashMap would throw ClassCastException at the cast below.
        if (result != null && ((FunctionCallResult) task.getResult()).a != null) {
            ((FunctionCallResult) task.getResult()).a.toString();
            Logger3.getInstance().log("sdajhfudksafgd12", ((FunctionCallResult) task.getResult()).a.toString());
            HashMap data = (HashMap) ((FunctionCallResult) task.getResult()).a;
            boolean hasData = data.containsKey("data");
            Context context = this.context;
            // String.valueOf turns a null value into "null", which never equals "ok".
            if (hasData && String.valueOf(data.get("data")).equals("ok")) {
                // The steps run in order: record, refresh, apply. onStop is called after all
                // three.
                if (this.requestType == 3) {
                    ConfigFetcher configFetcher = new ConfigFetcher((byte) 19);
                    configFetcher.recordAction(this.productType, context, "buy");
                    configFetcher.refresh(context, false, true, null);
                    configFetcher.apply(context);
                }
                callback.onStop();
                return;
            }
            // Error strings are built from the response map, the request code and the flags.
            callback.onPermissionsResult(PurchaseTabHelper.getErrorStrings(context, data, this.requestCode, this.flags), 4);
            return;
        }
        callback.onPermissionsResult(null, 0);
        Logger3.getInstance().log("sdajhfudksafgd12", "Error getData == null");
    }
}
