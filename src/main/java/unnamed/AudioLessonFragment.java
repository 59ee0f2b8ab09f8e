/*
 * Fragment that holds an audio lesson's player and title view and the replay state.
 * setPlaybackMode and refreshControls copy the stored values onto the player and the view when
 * those exist.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.TextView;

/**
 * An audio lesson: its player, its title, and the playback mode (0 once, 2 again); a tap replays
 * it when canReplay.
 */
public class AudioLessonFragment extends BaseFragment {
    public LessonInfo lesson;
    public TextView titleView;
    public MediaPlayer player;
    public int playbackMode;
    public boolean canReplay;

    public boolean isReady() {
        // True only once the fragment is attached, has a view, and has both lesson and titleView
        // set.
        return isAdded() && getView() != null && lesson != null && titleView != null;
    }

    public void stopAudio() {
        // Stops only while playing, so calling it with no player or a stopped player does nothing.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    /**
     * Mode 0 plays once; any other mode loops the lesson.
     */
    public void setPlaybackMode(int mode) {
        // The mode is kept even while there is no player.
        playbackMode = mode;
        if (player != null) {
            // Looping follows mode != 0, so a mode of 2 (or any other non-zero value) repeats.
            player.setLooping(mode != 0);
        }
    }

    /**
     * The title shows whether the lesson may be replayed.
     */
    public void refreshControls() {
        if (titleView != null) {
            // The title is enabled exactly when canReplay is true; without a title view nothing
            // happens.
            titleView.setEnabled(canReplay);
        }
    }
}
