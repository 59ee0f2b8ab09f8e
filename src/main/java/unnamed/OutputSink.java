/*
 * Declares the receiver of a stream's track outputs, the end of its tracks, and its seek table.
 */
package unnamed;

/**
 * Gives the output of a track (by id and type: 3 text, 5 metadata).
 */
public interface OutputSink {
    SampleOutput track(int id, int type);

    // All tracks are known (no track comes after this), and where the stream can be sought to.
    void endTracks();

    void seekMap(SeekTable table);
}
