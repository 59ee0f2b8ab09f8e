/*
 * Keeps only the TimingSource given at construction, which dates the events it sends.
 */
package unnamed;

/**
 * Sends typing_stopped after the user stopped typing for a while; clock dates the events.
 */
public final class TypingTracker {
    public final TimingSource clock;

    public TypingTracker(TimingSource clock) {
        this.clock = clock;
    }
}
