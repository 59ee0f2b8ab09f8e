/*
 * After an upload task completes, subtracts the uploaded count from the pack's pending hints, so
 * hints earned during the upload stay pending; for example, 5 pending and 3 uploaded leaves 2. A
 * failed task or an invalid context changes nothing, and the hints remain pending.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The hints of a pack not yet uploaded were added to the cloud's (bo/hi); they are taken off the
 * hints still to upload.
 */
public final class BonusUploadListener implements OnCompleteListener {
    public final int packType;
    public final Context context;
    public final int count;

    public BonusUploadListener(int packType, Context context, int count) {
        this.packType = packType;
        this.context = context;
        this.count = count;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful() && AppPrefs.isContextValid(context)) {
            AppPreferences.addHintsTemp(packType, context, -count);
        }
    }
}
