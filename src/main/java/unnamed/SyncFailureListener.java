/*
 * Handles a failed cloud fetch of a challenge's progress. The error is always reported, and only
 * when localChangesFound is set is the challenge's listener told the sync is done.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The challenge's progress could not be fetched from the cloud. When the month's words are here
 * already, the challenge goes on with the local progress.
 */
public final class SyncFailureListener implements OnFailureListener {
    public final DailyChallenge challenge;
    public final boolean localChangesFound;

    public SyncFailureListener(DailyChallenge challenge, boolean localChangesFound) {
        this.challenge = challenge;
        this.localChangesFound = localChangesFound;
    }

    @Override
    public final void onFailure(Exception exception) {
        AppPrefs.reportError(exception);
        if (localChangesFound) {
            EventDispatcher dispatcher = (EventDispatcher) challenge.payload;
            // Either link may be missing; then no listener is told and the failure is only
            // reported.
            if (dispatcher != null) {
                ChallengeCallbacks listener = (ChallengeCallbacks) dispatcher.target;
                if (listener != null) {
                    listener.onSyncDone();
                }
            }
        }
    }
}
