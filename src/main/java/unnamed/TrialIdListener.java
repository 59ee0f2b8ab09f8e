/*
 * Serves as two callbacks in turn. As an OnCompleteListener, on a successful upload it registers
 * itself as a snapshot listener on the user's tr/ed node under v1/users. As a SnapshotListener, it
 * stores that node's numeric value as the "tr" timestamp. Both steps first check that the context
 * is still valid.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 5: the user's trial was uploaded (is/cc/tr); its edit time, as the database set it, is
 * kept so that the next sync doesn't take it for a newer one ("tr").
 */
public final class TrialIdListener implements OnCompleteListener, SnapshotListener {
    public final FirestoreClient client;
    public final Context context;
    public final AuthUser user;
    public final byte kind;

    public TrialIdListener(FirestoreClient client, Context context, AuthUser user, byte kind) {
        this.client = client;
        this.context = context;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful() && AppPrefs.isContextValid(context)) {
            // After a failed upload nothing is read, so the stored timestamp stays as it was.
            SqlFormatter.userRef(context, user, client.collection("v1").child("users"), "is", "cc").child("tr").child("ed").addListener(this);
        }
    }

    @Override
    public final void onDataChange(RemoteSnapshot snapshot) {
        // Values that are not numbers, null among them, are ignored. Any Number is narrowed with
        // longValue, so a fraction is cut off.
        if (snapshot.getValue() instanceof Number && AppPrefs.isContextValid(context)) {
            AppPreferences.setCnlTimestamp(((Number) snapshot.getValue()).longValue(), context, "tr");
        }
    }
}
