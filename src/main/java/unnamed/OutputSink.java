package unnamed;

/**
 * Gives the output of a track (by id and type: 3 text, 5 metadata).
 */
public interface OutputSink {
    SampleOutput track(int id, int type);
}
