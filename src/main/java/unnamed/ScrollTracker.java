/*
 * A plain holder of one int, the last list position, with no logic.
 */
package unnamed;

/**
 * Remembers the position a list was last scrolled to.
 */
public class ScrollTracker {
    public int lastPosition;
}
