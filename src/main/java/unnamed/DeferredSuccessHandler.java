/*
 * Chains a second request after a first task succeeds. onSuccess ignores the Void result and
 * starts helper.fetchConfig(). It then attaches success and failure listeners that receive the
 * same fetcher, context, error callback and showError flag held in these fields.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DeferredSuccessHandler implements OnSuccessListener {
    public final ConfigFetcher task;
    public final ConfigHelper helper;
    public final ErrorCallback callback;
    public final Context context;
    public final boolean showError;

    public DeferredSuccessHandler(ConfigFetcher task, ConfigHelper configHelper, ErrorCallback callback, Context context, boolean showError) {
        this.task = task;
        this.helper = configHelper;
        this.callback = callback;
        this.context = context;
        this.showError = showError;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The incoming result carries no data; the cast only fixes its type as Void.
        Void ignored = (Void) obj;
        this.helper.fetchConfig().addOnSuccessListener(new ConfigSuccessListener(this.task, this.callback, this.context, this.showError)).addOnFailureListener(new ConfigFailureListener(this.task, this.context, this.showError, this.callback, (byte) 1));
    }
}
