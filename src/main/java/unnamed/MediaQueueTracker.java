/*
 * Holds the media period now playing, in one public field that other code reads and sets.
 */
package unnamed;

/**
 * The media period being played.
 */
public class MediaQueueTracker {
    public Observer3 current;
}
