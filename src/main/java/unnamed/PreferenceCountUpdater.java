/*
 * Runs when a cloud task finishes. On success it lowers a locally stored pending count by count,
 * reads back the resulting total, removes pendingKey from CloudSyncManager.pendingUploads, and
 * asks the manager to upload again if a positive total remains. An empty category works on the
 * flowers_temp_ key for the current database name. Any other category works on a bees_temp_ key
 * built from groupId, the database name and itemId. The stored count is never lowered when the
 * database name is languages_user_data.db.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Set;

public final class PreferenceCountUpdater implements OnCompleteListener {
    public final Context context;
    public final String category;
    public final int count;
    public final int groupId;
    public final int itemId;
    public final String pendingKey;
    public final CloudSyncManager manager;

    public PreferenceCountUpdater(CloudSyncManager cloudSyncManager, Context context, String str, int i, int i2, int i3, String str2) {
        this.context = context;
        this.category = str;
        this.count = i;
        this.groupId = i2;
        this.itemId = i3;
        this.pendingKey = str2;
        this.manager = cloudSyncManager;
    }

    @Override
    public final void onComplete(Task task) {
        int i = 0;
        // If the task failed or did not finish, or AppPrefs is unavailable, i stays 0, so no
        // upload is started below.
        if (task.isComplete() && task.isSuccessful() && AppPrefs.isAvailable(this.context)) {
            if (this.category.equalsIgnoreCase("")) {
                int i2 = this.count;
                if (i2 > 0) {
                    Context context = this.context;
                    SharedPreferences prefs = AppPreferences.getPreferences(context);
                    if (prefs != null) {
                        SharedPreferences.Editor edit = prefs.edit();
                        if (edit != null) {
                            String w = AppPreferences.getDatabaseName(context);
                            if (!w.equalsIgnoreCase("languages_user_data.db")) {
                                // The stored value is clamped at 0 before and after subtracting.
                                // Stored 5 with count 3 stores 2, stored 2 with count 5 stores 0,
                                // and a negative stored value counts as 0.
                                edit.putInt("flowers_temp_".concat(w), Math.max(0, Math.max(0, prefs.getInt("flowers_temp_".concat(w), 0)) - i2));
                                // apply updates the in-memory preferences at once and writes to
                                // disk in the background, so a read through the same
                                // SharedPreferences right after sees the new value.
                                edit.apply();
                            }
                        }
                    }
                }
                i = AppPreferences.getFlowerCount(this.context);
            } else {
                int i3 = this.groupId;
                int i4 = this.itemId;
                int i5 = this.count;
                if (i5 > 0) {
                    Context context2 = this.context;
                    SharedPreferences prefs2 = AppPreferences.getPreferences(context2);
                    if (prefs2 != null) {
                        SharedPreferences.Editor edit2 = prefs2.edit();
                        if (edit2 != null) {
                            String str2 = AppPreferences.getDatabaseName(context2);
                            if (!str2.equalsIgnoreCase("languages_user_data.db")) {
                                // Utils.buildKey and the appended itemId give each group and item
                                // pair of the current database its own bees_temp_ count.
                                StringBuilder keyBuilder = Utils.buildKey(i3, "bees_temp_", str2, "_", "_");
                                keyBuilder.append(i4);
                                String key = keyBuilder.toString();
                                edit2.putInt(key, Math.max(0, Math.max(0, prefs2.getInt(key, 0)) - i5));
                                edit2.apply();
                            }
                        }
                    }
                }
                Context context3 = this.context;
                i = AppPreferences.getBeeCount(this.groupId, context3, this.itemId);
            }
        }
        // pendingKey is removed whether or not the task succeeded. The shared set is guarded by
        // synchronizing on the set itself.
        String str3 = this.pendingKey;
        Set set = CloudSyncManager.pendingUploads;
        synchronized (set) {
            set.remove(str3);
        }
        // i is the total read back after the decrement, and only a positive remainder triggers
        // another upload. The empty category passes it as the fourth argument of uploadBees and
        // other categories as the fifth, with 0 in the other slot.
        if (i > 0 && AppPrefs.isAvailable(this.context)) {
            boolean equalsIgnoreCase = this.category.equalsIgnoreCase("");
            CloudSyncManager cloudSyncManager = this.manager;
            Context context4 = this.context;
            if (equalsIgnoreCase) {
                cloudSyncManager.uploadBees(context4, this.groupId, this.itemId, i, 0);
            } else {
                cloudSyncManager.uploadBees(context4, this.groupId, this.itemId, 0, i);
            }
        }
    }
}
