/*
 * Holds the activity weakly, so the request does not keep it alive and may find it collected. Only
 * canResume can change after construction; the game id and settings stay fixed.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * A game of a session to go on with (activityRef), if it may be resumed: the game and its
 * settings.
 */
public class ResumeRequest {
    public final WeakReference activityRef;
    public final int gameId;
    public final LaunchSettings settings;
    public boolean canResume;

    public ResumeRequest(WeakReference activityRef, int gameId, LaunchSettings settings, boolean canResume) {
        this.activityRef = activityRef;
        this.gameId = gameId;
        this.settings = settings;
        this.canResume = canResume;
    }
}
