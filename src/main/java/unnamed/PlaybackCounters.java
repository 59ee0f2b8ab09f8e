/*
 * Plain mutable counters; no shown code updates or resets them.
 */
package unnamed;

/**
 * Counts of the frames a video decoder handled.
 */
public class PlaybackCounters {
    public int renderedFrames;
    public int droppedFrames;
    public int skippedFrames;
}
