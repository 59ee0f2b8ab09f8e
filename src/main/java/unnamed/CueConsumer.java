/*
 * A callback that receives cue lists as subtitle data is read.
 */
package unnamed;

/**
 * Takes the cues read from subtitle data.
 */
public interface CueConsumer {
    void accept(CueList cues);
}
