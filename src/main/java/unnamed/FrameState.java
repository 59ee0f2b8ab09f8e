/*
 * A one-shot gate between two callbacks: onStart arms it, and the next onEnabledChanged disarms it
 * and runs the full sync with syncMode if the context is still valid and is a HostActivity. The
 * enabled value is ignored, and a call without an earlier onStart does nothing.
 */
package unnamed;

import android.content.Context;

/**
 * The state of a sign-in's sync: once the download of the user's data has run (started, then
 * told whether the user's course and trial are known), the whole sync of the signed-in user
 * follows (CloudSyncManager.syncAll with the sign-in's mode), once.
 */
public final class FrameState implements StateListener {
    public final int syncMode;
    public final CloudSyncManager manager;
    public final Context context;
    public boolean started;

    public FrameState(int syncMode, CloudSyncManager manager, Context context) {
        this.syncMode = syncMode;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        if (!started) {
            return;
        }
        // Cleared before the sync, so later changes sync again only after another onStart.
        started = false;
        if (AppPrefs.isContextValid(context) && context instanceof HostActivity) {
            manager.syncAll(context, syncMode);
        }
    }
}
