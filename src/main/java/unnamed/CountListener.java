/*
 * Handles one remote snapshot of a user's counts in a single pass. First it takes the highest
 * numeric "ed" among the children, never going below the starting timestamp. Then it either hands
 * the whole snapshot to a registry loader (when a manager is set) or writes each numeric "v" into
 * the languages preferences under the current user's database. Finally it stores that edit time
 * for the next sync.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads a user's counts edited after timestamp. With a manager: the progress of each app of each
 * course (is/cp, entries "&lt;course&gt;_&lt;app&gt;" with "pr", "ld" and "ed"), parsed and saved into
 * totalProgress by a ProgressRegistry. Without: the summary statistics (an/ds/s, one entry per
 * statistic with "v" and "ed"), kept as "ds_s_&lt;name&gt;_&lt;db&gt;". The latest edit time is kept for the
 * next sync ("cp", "ds_s").
 */
public final class CountListener implements SnapshotListener {
    public final CloudSyncManager manager;
    public final Context context;
    public final long timestamp;

    public CountListener(CloudSyncManager manager, Context context, long timestamp) {
        this.manager = manager;
        this.context = context;
        this.timestamp = timestamp;
    }

    /**
     * Leaves the manager null, which picks the summary-statistics branch in onDataChange.
     */
    public CountListener(Context context, long timestamp) {
        this(null, context, timestamp);
    }

    @Override
    public final void onDataChange(RemoteSnapshot snapshot) {
        // An invalid context or an empty snapshot changes nothing, and the stored sync timestamp
        // stays where it was.
        if (!AppPrefs.isContextValid(context) || snapshot.getValue() == null) {
            return;
        }
        // Worked example: timestamp 100 with children edited at 90 and 150 gives 150. Children
        // whose "ed" is missing or not a number leave the maximum unchanged.
        long latest = timestamp;
        for (RemoteSnapshot entry : snapshot.getChildren()) {
            Object edited = entry.child("ed").getValue();
            if (edited instanceof Number) {
                latest = Math.max(latest, ((Number) edited).longValue());
            }
        }
        // The manager is only tested for null here; none of its methods are called.
        if (manager != null) {
            ProgressRegistry registry = new ProgressRegistry(context, null);
            // course progress: the course is part of each key, app 0 stands for all apps
            new RegistryLoaderCallback(registry, AppPrefs.getCourseId(context), 0, 1, (byte) 0).onDataChange(snapshot);
            AppPreferences.setCnlTimestamp(latest, context, "cp");
            return;
        }
        SharedPreferences prefs = AppPreferences.getLanguagesPreferences(context);
        // Without a preferences object no count is written, but the sync timestamp below still
        // advances.
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            String userDb = AppPreferences.getCurrentUserDb(context);
            for (RemoteSnapshot entry : snapshot.getChildren()) {
                Object value = entry.child("v").getValue();
                if (value instanceof Number) {
                    // A child without a numeric "v" is skipped, though its edit time still counted
                    // toward latest.
                    editor.putLong("ds_s_" + entry.key + "_" + userDb, ((Number) value).longValue());
                }
            }
            // All counts go into one editor and are applied together, and apply writes them
            // asynchronously.
            editor.apply();
        }
        AppPreferences.setCnlTimestamp(latest, context, "ds_s");
    }
}
