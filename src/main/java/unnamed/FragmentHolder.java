package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Holds the handler of a screen or dialog for the tasks that act on it.
 */
public class FragmentHolder implements SnapshotListener {
    public Object handler;
    public FragmentActivity activity;

    public FragmentHolder() {
    }

    public FragmentHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    // The screen that a list tells of its selection (kind 6: the onboarding's reasons list, see
    // MixedItemAdapter.refreshSelection).
    public Object fragment;
    public byte kind;

    public FragmentHolder(Object fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Whether the activity can show a new screen now: it is not finishing and its state is not
     * saved.
     */
    public boolean isReady() {
        return activity != null && !activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved();
    }

    // The user's bees in the cloud (ex/<course>/<app>/be), listened to by the sync
    // (CloudSyncManager.syncAll): each app's bees are those and the ones earned here not yet
    // uploaded (earnings). With needProgressSync, each app stored counts as synchronized again.
    public boolean needProgressSync;
    public android.content.Context context;

    public FragmentHolder(boolean needProgressSync, android.content.Context context) {
        this.needProgressSync = needProgressSync;
        this.context = context;
    }

    @Override
    public void onDataChange(RemoteSnapshot snapshot) {
        if (!AppUtils.isContextValid(context)) {
            return;
        }
        android.database.sqlite.SQLiteDatabase db = DatabaseOpener.open(context).open();
        android.content.SharedPreferences prefs = context.getSharedPreferences("languages_preferences", android.content.Context.MODE_PRIVATE);
        String userDb = prefs.getString("current_user_db", "languages_user_data.db");
        android.content.SharedPreferences.Editor synced = context.getSharedPreferences("languages_fireBase", android.content.Context.MODE_PRIVATE).edit();
        for (RemoteSnapshot course : snapshot.getChildren()) {
            for (RemoteSnapshot app : course.getChildren()) {
                Object bees = app.child("be").getValue();
                if (!(bees instanceof Number) || db == null) {
                    continue;
                }
                android.content.ContentValues values = new android.content.ContentValues();
                values.put("courseID", Integer.parseInt(course.key));
                values.put("appID", Integer.parseInt(app.key));
                values.put("bees", ((Number) bees).intValue()
                        + Math.max(0, prefs.getInt("bees_temp_" + userDb + "_" + course.key + "_" + app.key, 0)));
                db.insertWithOnConflict("earnings", null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
                if (needProgressSync) {
                    synced.putBoolean("synchronization_status_" + course.key + "_" + app.key, true);
                }
            }
        }
        synced.apply();
    }
}
