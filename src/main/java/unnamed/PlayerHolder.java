/*
 * Holds the playback controls of a media frame's player in one field.
 */
package unnamed;

/**
 * The player of a media frame, with its controls.
 */
public class PlayerHolder {
    public PlaybackControls controls;
}
