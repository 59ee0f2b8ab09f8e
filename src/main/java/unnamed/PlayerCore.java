/*
 * Holds the player's output surface and video size, plus one listener set and one analytics hub,
 * both created with the player and never replaced. setOutputSurface only stores the surface.
 */
package unnamed;

import android.view.Surface;

/**
 * The media player: the surface it draws the video on, the video's size, its event listeners and
 * its analytics.
 */
public class PlayerCore {
    public Surface outputSurface;
    public VideoInfo videoInfo;
    public final EventListenerSet listenerSet = new EventListenerSet();
    public final AnalyticsHub analytics = new AnalyticsHub();

    public void setOutputSurface(Surface surface) {
        outputSurface = surface;
    }
}
