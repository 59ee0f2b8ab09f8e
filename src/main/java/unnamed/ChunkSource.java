/*
 * Supplies the segments still waiting to be written.
 */
package unnamed;

/**
 * The streams of a connection whose data waits to be written.
 */
public interface ChunkSource {
    Segment[] getStreams();
}
