/*
 * Bundles several unrelated roles into one holder, each with its own constructor and fields while
 * the others stay at their defaults: a billing logger that sends events through a transport, a
 * list's selection target, a page navigator, an activity readiness check, a snapshot listener and
 * a storage metadata builder. onDataChange picks its branch by field: a non-null transfer means
 * the transfer's flowers step, and otherwise the snapshot is read as the cloud tree of bees per
 * course and app and written into the local earnings table. Each method reads only its own role's
 * fields, so a holder must be built with the constructor for that role.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.norvotix.indonesian.R;

/**
 * Holds the handler of a screen or dialog for the tasks that act on it.
 */
public class FragmentHolder implements SnapshotListener {
    public Object handler;
    /**
     * Read by isReady; when it is null, isReady returns false.
     */
    public FragmentActivity activity;

    public FragmentHolder() {
    }

    // As the billing logger's holder (KeysetHandler 11): its transport (value), and flag when
    // setting the transport up failed; log then only warns.
    public Object value;
    public boolean flag;

    /**
     * Sends event through value, which must be an EventTransport; once flag is set, or whenever
     * the send throws, only a warning is logged and the failure is not passed on to the caller.
     */
    public void log(BillingLogEvent event) {
        if (flag) {
            LogUtil.warn("BillingLogger");
            return;
        }
        // Throwable is caught, so a value that is null or not an EventTransport ends in the same
        // warning as a failed send.
        try {
            ((EventTransport) value).send(event);
        } catch (Throwable e) {
            LogUtil.warn("BillingLogger");
        }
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

    // The holder of the screen that a games list belongs to (DispatchTask3's GamesLoadListener):
    // its fragment, and navigate shows one of its pages.
    public FragmentHolder host;

    /**
     * Reads fragment, not host, and does nothing unless fragment is a HostFragment; on a holder
     * built for another role, navigate is a no-op.
     */
    public void navigate(int page) {
        if (fragment instanceof HostFragment) {
            ((HostFragment) fragment).selectPage(page);
        }
    }

    /**
     * Whether the activity can show a new screen now: it is not finishing and its state is not
     * saved.
     */
    public boolean isReady() {
        // isStateSaved is checked because a plain commit after the state is saved throws
        // IllegalStateException.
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

    // TutorialLoader kind 21, the transfer's flowers step: the earlier app's flowers (the value
    // read, v_1/<uid>/earnings/v_1/flowers) join the user's, the old value is spent (0), the
    // flowers' row shows them moved (status 3, with their count); with noDownloads nothing else of the transfer runs, so
    // the transfer is over.
    public SyncFragment transfer;
    public boolean noDownloads;

    public FragmentHolder(SyncFragment transfer, boolean noDownloads) {
        this.transfer = transfer;
        this.noDownloads = noDownloads;
        // The context is taken once, here; if the screen is not attached yet, it is null and
        // onDataChange adds no flowers.
        this.context = transfer.getContext();
    }

    @Override
    public void onDataChange(RemoteSnapshot snapshot) {
        if (transfer != null) {
            // A missing or non-numeric value counts as 0: nothing is added or reset, but the
            // flowers row still ends at status 3 with a count of 0.
            int flowers = snapshot.getValue() instanceof Number ? ((Number) snapshot.getValue()).intValue() : 0;
            if (flowers > 0 && context != null) {
                // Example: 40 stored and 15 read gives 55, and 15 is passed to addFlowersTemp; the
                // remote value is then set to 0, so a later read finds 0 and fails the flowers > 0
                // test.
                AppPreferences.setFlowers(context, AppPreferences.getFlowers(context) + flowers);
                AppPreferences.addFlowersTemp(context, flowers);
                ((RemoteRef) snapshot.ref).setValue(0);
                // the count moved, which the row shows (SyncFragment too, when it opens again)
                AppPreferences.saveInt(flowers, context, "flowers_transfer_count_transferred");
            }
            TransferHelper.setFlowersState(context, 3);
            if (transfer.adapter != null) {
                // Walks a copy of the items so that adapter.update cannot disturb the loop if it
                // changes the list.
                for (Object item : new java.util.ArrayList<>(transfer.adapter.items)) {
                    if (((TransferItem) item).type == 2) {
                        ((TransferItem) item).setStatus(3);
                        ((TransferItem) item).description = transfer.getString(R.string.transfer_item_description_sync_flowers, String.valueOf(flowers));
                        transfer.adapter.update((TransferItem) item);
                    }
                }
            }
            transfer.updateTransferButton();
            if (noDownloads) {
                transfer.onTransferComplete();
            }
            return;
        }
        // The bees branch; it stops before opening the database when the context is no longer
        // usable.
        if (!AppUtils.isContextValid(context)) {
            return;
        }
        // db may be null; every app is then skipped, and synced.apply still runs with nothing put.
        android.database.sqlite.SQLiteDatabase db = DatabaseOpener.open(context).open();
        android.content.SharedPreferences prefs = context.getSharedPreferences("languages_preferences", android.content.Context.MODE_PRIVATE);
        // The temp bee keys include the current user's database name, so each local user's bees
        // are counted apart.
        String userDb = prefs.getString("current_user_db", "languages_user_data.db");
        android.content.SharedPreferences.Editor synced = context.getSharedPreferences("languages_fireBase", android.content.Context.MODE_PRIVATE).edit();
        // Course and app keys must parse as integers; any other key throws NumberFormatException,
        // which ends the pass with earlier rows written and no flags applied.
        for (RemoteSnapshot course : snapshot.getChildren()) {
            for (RemoteSnapshot app : course.getChildren()) {
                Object bees = app.child("be").getValue();
                // Apps without a numeric be value are skipped and are not marked as synchronized.
                if (!(bees instanceof Number) || db == null) {
                    continue;
                }
                android.content.ContentValues values = new android.content.ContentValues();
                values.put("courseID", Integer.parseInt(course.key));
                values.put("appID", Integer.parseInt(app.key));
                // The local bees are clamped at 0, so a negative stored value never lowers the
                // cloud count: cloud 120 with temp 30 stores 150, and with temp -5 it stores 120.
                values.put("bees", ((Number) bees).intValue()
                        + Math.max(0, prefs.getInt("bees_temp_" + userDb + "_" + course.key + "_" + app.key, 0)));
                // CONFLICT_REPLACE replaces any existing row that conflicts with the new one,
                // instead of failing the insert.
                db.insertWithOnConflict("earnings", null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
                if (needProgressSync) {
                    synced.putBoolean("synchronization_status_" + course.key + "_" + app.key, true);
                }
            }
        }
        // All the flags are written in one asynchronous apply.
        synced.apply();
    }

    // As the builder of a storage object's metadata (DispatchTask2 kind 7): the answer's JSON and
    // the object it is of.
    public org.json.JSONObject metadataJson;
    public StorageRef reference;

    public FragmentHolder(org.json.JSONObject metadataJson, StorageRef reference) {
        this.metadataJson = metadataJson;
        this.reference = reference;
    }

    /**
     * Throws JSONException when updatedMillis is missing or is not a number.
     */
    public StorageFileMetadata build() throws org.json.JSONException {
        return new StorageFileMetadata(metadataJson.getLong("updatedMillis"));
    }
}
