/*
 * An immutable pair of delay and sound length.
 */
package unnamed;

/**
 * What playing a word's sound takes: the delay before it starts and the sound's own length, in ms.
 * A game waits getDuration() before it goes on.
 */
public final class GameStatistic {
    public final long delay;
    public final long soundLength;

    public GameStatistic(long delay, long soundLength) {
        this.delay = delay;
        this.soundLength = soundLength;
    }

    public long getDuration() {
        // For a 300 ms delay and a 1200 ms sound, the game waits 1500 ms.
        return delay + soundLength;
    }

    // The same, as GamePlayer.prepare's callers read it.
    public long result() {
        return getDuration();
    }
}
