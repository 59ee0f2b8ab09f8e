/*
 * Reacts to the read of a user's cloud course entries at sign-in by switching the app to that
 * user's data. A null snapshot value, meaning no entries, is passed on as true, so the manager
 * treats the user as new. Nothing happens when the activity is no longer valid.
 */
package unnamed;

/**
 * The user's course entries in the cloud (is/cc) were read at sign-in: a user without any is new
 * here, and the guest's data becomes theirs; a user with some only switches to their own data.
 */
public final class SyncListener implements SnapshotListener {
    public final int mode;
    public final CloudSyncManager manager;
    public final AppActivity activity;
    public final AuthUser user;

    public SyncListener(int mode, CloudSyncManager manager, AppActivity activity, AuthUser user) {
        this.mode = mode;
        this.manager = manager;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onDataChange(RemoteSnapshot snapshot) {
        if (AppPrefs.isContextValid(activity)) {
            manager.switchUserData(mode, activity, AppPrefs.getUserId(activity, user), snapshot.getValue() == null);
        }
    }
}
