/*
 * Reconciles a remote reply holding an account entry "ac" and a trial entry "tr", each with an
 * "id" and an "ed" timestamp, against the values saved on the device. The shared SyncState carries
 * a weak context reference, a listener, and the finished and ready flags that this class writes.
 * On success it resolves both ids and decides, for each entry, whether the remote value or the
 * local one wins. It then either starts a follow-up "cs" query or reports readiness to the
 * listener. On error, or when the context is no longer valid, it marks the sync finished and
 * reports false.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ConfigResponseHandler implements QueryListener {

    /**
     * Account id that replaces the remote one in mode 1 when sync is not disabled; -1 means there
     * is no override.
     */
    public final int overrideAccountId;
    /**
     * Locally saved account timestamp; 0 means nothing is saved, so the remote value is taken.
     */
    public final long accountTimestamp;
    public final long trialTimestamp;
    /**
     * Shared sync state; both callbacks write its finished flag and notify its listener.
     */
    public final SyncState state;
    /**
     * Narrowed from the int argument; mode 1 allows the override id and mode 3 keeps a newer local
     * account value.
     */
    public final byte mode;

    public ConfigResponseHandler(SyncState cloudSyncManager, int mode, int overrideAccountId, long accountTimestamp, long trialTimestamp) {
        this.mode = (byte) mode;
        this.overrideAccountId = overrideAccountId;
        this.accountTimestamp = accountTimestamp;
        this.trialTimestamp = trialTimestamp;
        this.state = cloudSyncManager;
    }

    @Override
    public final void onError(QueryError error) {
        SyncState cloudSyncManager = state;
        // The sync counts as finished, and the state listener, when both links exist, is told
        // false.
        cloudSyncManager.finished = true;
        MobileDataDialogListener dialogListener =
                (MobileDataDialogListener) cloudSyncManager.listener;
        if (dialogListener != null) {
            StateListener stateListener = (StateListener) dialogListener.stateListener;
            if (stateListener != null) {
                stateListener.onEnabledChanged(false);
            }
        }
        String message = error.message;
    }

    @Override
    public final void onSuccess(TaggedPayload snapshot) {
        SyncState cloudSyncManager = state;
        int noId = -1;
        WeakReference weakReference = (WeakReference) cloudSyncManager.contextRef;
        // A context that is gone or no longer valid ends the sync the same way as an error, before
        // any preference is written.
        if (!AppPrefs.isContextValid((Context) weakReference.get())) {
            cloudSyncManager.finished = true;
            MobileDataDialogListener dialogListener =
                    (MobileDataDialogListener) cloudSyncManager.listener;
            if (dialogListener != null) {
                StateListener stateListener = (StateListener) dialogListener.stateListener;
                if (stateListener != null) {
                    stateListener.onEnabledChanged(false);
                }
            }
            return;
        }
        int parseInt;
        // A missing snapshot or a missing "ac" entry gives id -1 and timestamp 0, which is treated
        // as no remote account.
        if (snapshot.getValue() == null || snapshot.child("ac").getValue() == null) {
            parseInt = -1;
        } else {
            parseInt = Integer.parseInt(String.valueOf(snapshot.child("ac").child("id").getValue()));
            // In mode 1 with sync enabled, an override id other than -1 replaces the remote id;
            // remote 5 with override 9 applies 9.
            if (mode == 1
                    && !AppPrefs.isSyncDisabled(
                    (Context) weakReference.get())) {
                int overrideId = overrideAccountId;
                if (overrideId != -1) {
                    parseInt = overrideId;
                }
            }
        }
        int parseInt2;
        long noTime = 0;
        long parseLong = (snapshot.getValue() == null || snapshot.child("ac").getValue() == null) ? 0L
                : Long.parseLong(String.valueOf(snapshot.child("ac").child("ed").getValue()));
        long savedAccountTime = this.accountTimestamp;
        // The remote value wins when nothing is saved or the saved time is older: saved 400 and
        // remote 500 store 500 and apply the remote id. With saved 500 and remote 400, mode 3
        // keeps the local value and pushes it through saveAccountCode, while any other mode still
        // takes the remote one.
        if (savedAccountTime == 0 || savedAccountTime < parseLong) {
            AppPreferences.setCnlTimestamp(parseLong, (Context) weakReference.get(), "ac");
            SyncState.applyAccountId((Context) weakReference.get(),
                    parseInt);
        } else if (mode != 3) {
            AppPreferences.setCnlTimestamp(parseLong, (Context) weakReference.get(), "ac");
            SyncState.applyAccountId((Context) weakReference.get(),
                    parseInt);
        } else {
            cloudSyncManager.saveAccountCode((Context) weakReference.get(),
                    AppPrefs.getLanguageId((Context) weakReference.get()));
        }
        // The trial entry is parsed the same way, giving -1 and 0 when it is absent.
        if (snapshot.getValue() == null || snapshot.child("tr").getValue() == null) {
            parseInt2 = -1;
        } else {
            parseInt2 = Integer.parseInt(String.valueOf(snapshot.child("tr").child("id").getValue()));
        }
        long parseLong2 = (snapshot.getValue() == null || snapshot.child("tr").getValue() == null) ? 0L
                : Long.parseLong(String.valueOf(snapshot.child("tr").child("ed").getValue()));
        long savedTrialTime = this.trialTimestamp;
        // Unlike the account, a newer local trial time yields to the remote only when the remote
        // id is known; with remote id -1 the local trial id from preferences is uploaded instead.
        if (savedTrialTime == noTime || savedTrialTime < parseLong2) {
            AppPreferences.setCnlTimestamp(parseLong2, (Context) weakReference.get(), "tr");
            SyncState.applyTrialId((Context) weakReference.get(),
                    parseInt2);
        } else if (parseInt2 != noId) {
            AppPreferences.setCnlTimestamp(parseLong2, (Context) weakReference.get(), "tr");
            SyncState.applyTrialId((Context) weakReference.get(),
                    parseInt2);
        } else {
            Object pending = CloudSyncManager.pendingUploads;
            CloudSyncManager.uploadTrialId((Context) weakReference.get(), AppPreferences.getTrialId((Context) weakReference.get()));
        }
        boolean bothKnown;
        // Ready needs both resolved ids to be known; an account id that came from the override
        // also counts.
        if (parseInt != noId && parseInt2 != noId) {
            bothKnown = true;
        } else {
            bothKnown = false;
        }
        cloudSyncManager.ready = bothKnown;
        // With sync enabled, readiness is not reported here; the query callback receives the
        // shared state instead.
        if (!AppPrefs.isSyncDisabled((Context) weakReference.get())) {
            Context context = (Context) weakReference.get();
            if (AppPrefs.isContextValid(context)) {
                // The context must implement DownloadCallback; without a current user no query is
                // started.
                UserAccount user = ((DownloadCallback) context).getCurrentUser();
                if (user != null) {
                    long lastSync = AppPreferences.getCnlTimestamp(context, "cs");
                    GcTask query = SqlFormatter.buildQuery(context, user, RemoteDatabase.getInstance().reference("v1").child("users"), "is", "cs");
                    SyncQueryCallback callback = new SyncQueryCallback(0);
                    callback.context = context;
                    callback.since = lastSync;
                    callback.state = cloudSyncManager;
                    // A stored "cs" time of 0 fetches every entry ordered by "st". Otherwise the
                    // query orders by "ed", starts at the stored time and takes at most 100
                    // entries per fetch.
                    if (lastSync == 0) {
                        query.orderBy("st").all().fetch(callback);
                    } else {
                        query.orderBy("ed").startAt(lastSync).limit(100).fetch(callback);
                    }
                }
            }
        } else {
            // With sync disabled no download runs, and the listener gets the ready flag directly.
            MobileDataDialogListener dialogListener;
            dialogListener = (MobileDataDialogListener) cloudSyncManager.listener;
            if (dialogListener != null) {
                StateListener stateListener = (StateListener) dialogListener.stateListener;
                if (stateListener != null) {
                    stateListener.onEnabledChanged(cloudSyncManager.ready);
                }
            }
        }
    }
}
