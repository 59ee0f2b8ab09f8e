/*
 * Waits for a task to finish and then watches the settings document to keep the largest ed value
 * it reports. onComplete registers this object as the document's listener only when the task
 * succeeded and the context is still valid. onDataChange then runs for each snapshot that is
 * delivered.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 11: all the user's settings were uploaded (cg), the speech rate among them as speedValue;
 * the latest time the database gave them is kept as the settings' sync time ("cg").
 */
public final class StatsListener implements OnCompleteListener, SnapshotListener {
    public final String speedValue;
    public final Context context;
    public final DocumentRef settings;
    public final byte kind;

    public StatsListener(String speedValue, Context context, DocumentRef settings, byte kind) {
        this.speedValue = speedValue;
        this.context = context;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful() && AppPrefs.isContextValid(context)) {
            settings.addListener(this);
        }
    }

    @Override
    public final void onDataChange(RemoteSnapshot snapshot) {
        if (!AppPrefs.isContextValid(context)) {
            return;
        }
        // The scan starts from the stored value, so the saved time never goes down. With 500
        // stored and children giving 300 and 800, 800 is saved; with only 300, 500 stays.
        long latest = AppPreferences.getCnlTimestamp(context, "cg");
        for (RemoteSnapshot category : snapshot.getChildren()) {
            // Children whose ed value is missing or isn't a number are skipped.
            if (category.child("ed").getValue() instanceof Number) {
                latest = Math.max(latest, ((Number) category.child("ed").getValue()).longValue());
            }
        }
        AppPreferences.setCnlTimestamp(latest, context, "cg");
    }
}
