/*
 * Holds the parser that incoming segments are handed to; it has no logic of its own.
 */
package unnamed;

/**
 * Hands the segments it gets to its parser.
 */
public final class SegmentReceiver {
    public final SegmentParser parser;

    public SegmentReceiver(SegmentParser parser) {
        this.parser = parser;
    }
}
