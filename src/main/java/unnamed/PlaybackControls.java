/*
 * One method that shows or hides the playback controls.
 */
package unnamed;

/**
 * The controls over a playing video.
 */
public interface PlaybackControls {
    void setPlaybackVisible(boolean visible);
}
