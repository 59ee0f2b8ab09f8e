/*
 * Runs in two steps. When the upload task succeeds, the listener subscribes itself to the
 * category's "ed" child. Each value that child then reports is compared with the stored "cg"
 * timestamp, which only moves forward.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * A setting (category) was uploaded to the user's settings (cg); the time the database gave it
 * is kept as the settings' sync time when it is the latest ("cg"), so the next download doesn't
 * bring the user's own change back.
 */
public final class CategoryListener implements OnCompleteListener, SnapshotListener {
    public final Object value;
    public final Context context;
    public final DocumentRef settings;
    public final String category;

    public CategoryListener(Object value, Context context, DocumentRef settings, String category) {
        this.value = value;
        this.context = context;
        this.settings = settings;
        this.category = category;
    }

    @Override
    public final void onComplete(Task task) {
        // A failed upload, or a context that is no longer valid, ends the chain here, so no
        // listener is added.
        if (task.isSuccessful() && AppPrefs.isContextValid(context)) {
            settings.child(category).child("ed").addListener(this);
        }
    }

    @Override
    public final void onDataChange(RemoteSnapshot snapshot) {
        if (snapshot.getValue() instanceof Number && AppPrefs.isContextValid(context)) {
            // Any Number is read as a long, so a fractional value is truncated. A value that is
            // not a number leaves the timestamp unchanged.
            long edited = ((Number) snapshot.getValue()).longValue();
            // For example, with 1000 stored, a report of 900 keeps 1000, and a report of 1200
            // stores 1200.
            if (edited > AppPreferences.getCnlTimestamp(context, "cg")) {
                AppPreferences.setCnlTimestamp(edited, context, "cg");
            }
        }
    }
}
