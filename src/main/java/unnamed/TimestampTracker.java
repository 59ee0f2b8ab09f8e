/*
 * Holds the first sample timestamp and two fields that start at UNSET, which is Long.MIN_VALUE +
 * 1. Reads through the getter are synchronized.
 */
package unnamed;

/**
 * Turns a stream's timestamps into sample times: the offset found from the first timestamp
 * (-9223372036854775807 while unset).
 */
public final class TimestampTracker {
    public static final long UNSET = -9223372036854775807L;

    public long firstSampleTimestampUs;
    public long timestampOffsetUs = UNSET;
    public long lastUnadjustedTimestampUs = UNSET;

    public TimestampTracker(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public synchronized long getFirstSampleTimestampUs() {
        // Long.MAX_VALUE and Long.MAX_VALUE - 1 are treated as having no fixed first timestamp and
        // are reported as UNSET.
        return firstSampleTimestampUs == Long.MAX_VALUE || firstSampleTimestampUs == Long.MAX_VALUE - 1 ? UNSET : firstSampleTimestampUs;
    }
}
