/*
 * The session is held through a weak reference, so a pending launch does not keep it alive. Anyone
 * reading activityRef must allow for get returning null once it is cleared.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * A game to launch in a session (activityRef): the game and its settings.
 */
public class LaunchRequest {
    public final WeakReference activityRef;
    public final int gameId;
    public final LaunchSettings settings;

    public LaunchRequest(WeakReference activityRef, int gameId, LaunchSettings settings) {
        this.activityRef = activityRef;
        this.gameId = gameId;
        this.settings = settings;
    }
}
