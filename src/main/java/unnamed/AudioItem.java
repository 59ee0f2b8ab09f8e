/*
 * Immutable holder of one sound's id.
 */
package unnamed;

/**
 * A sound of a game: the id of its audio file.
 */
public final class AudioItem {
    public final int soundId;

    public AudioItem(int soundId) {
        this.soundId = soundId;
    }
}
