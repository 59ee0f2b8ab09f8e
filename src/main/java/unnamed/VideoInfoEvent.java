/*
 * Wraps a VideoInfo so it can be passed along as an event.
 */
package unnamed;

/**
 * The video's size changed (event 25 of the media player).
 */
public final class VideoInfoEvent {
    public final VideoInfo info;

    public VideoInfoEvent(VideoInfo info) {
        this.info = info;
    }
}
