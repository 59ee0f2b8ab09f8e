/*
 * One call parses a byte range of subtitle data and delivers each cue to a consumer.
 */
package unnamed;

/**
 * Reads the cues of subtitle data (data from offset, length bytes) and hands them to output.
 */
public interface SubtitleParser {
    void parseCues(byte[] data, int offset, int length, ParseOptions options, CueConsumer output);
}
