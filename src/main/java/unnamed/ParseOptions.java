/*
 * Holds a single start time that cannot change after construction.
 */
package unnamed;

/**
 * How subtitle data is read: the cues kept from a time on (all from the start by default).
 */
public final class ParseOptions {
    public final long startTimeUs;

    public ParseOptions(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }
}
