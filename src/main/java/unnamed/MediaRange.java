/*
 * A plain holder for a media group's id, its size and its first and last OrderID, all filled in by
 * callers.
 */
package unnamed;

/**
 * A group of exception words: its media id, how many it holds and its first and last OrderID.
 */
public final class MediaRange {
    public int mediaId;
    public int count;
    public int minOrder;
    public int maxOrder;
}
