/*
 * Holds a single public int tally that starts at 0.
 */
package unnamed;

/**
 * Counts the bytes written in one pass.
 */
public final class ByteCounter {
    public int count;
}
