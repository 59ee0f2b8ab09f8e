/*
 * Keeps a requested playback state and a count of skips. state starts at STOPPED, and each of
 * play, pause and stop simply overwrites it. skip only counts upward; nothing shown resets
 * skipped.
 */
package unnamed;

/**
 * What the player is asked to do: its state (play, pause, stop) and the tracks skipped so far.
 */
public final class PlaybackMessage extends BaseMessage {
    public static final int STOPPED = 0;
    public static final int PLAYING = 1;
    public static final int PAUSED = 2;

    public int state = STOPPED;
    public int skipped;

    public void play() {
        state = PLAYING;
    }

    public void pause() {
        state = PAUSED;
    }

    public void stop() {
        state = STOPPED;
    }

    public void skip() {
        skipped++;
    }
}
