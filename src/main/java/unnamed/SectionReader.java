/*
 * Two-step contract: init wires the timestamp tracker, the output and the track ids before any
 * consume call.
 */
package unnamed;

/**
 * Reads the sections of a stream into a track: init once, then consume each section.
 */
public interface SectionReader {
    void init(TimestampTracker timestampTracker, OutputSink outputSink, TrackIdSource idSource);

    void consume(ParsableBytes data);
}
