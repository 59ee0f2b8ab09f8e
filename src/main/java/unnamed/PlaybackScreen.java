/*
 * Holds the screen's PlaybackSession and adds no behaviour of its own.
 */
package unnamed;

/**
 * A screen that plays audio in its playback session.
 */
public class PlaybackScreen extends BaseFragment {
    public PlaybackSession session;
}
