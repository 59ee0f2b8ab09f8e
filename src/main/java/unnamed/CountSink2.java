/*
 * A one-method sink for the integer step codes handed over by a delayed step.
 */
package unnamed;

/**
 * Takes a step code (a delayed step of its owner: TaggedRunnable kind 0 hands it 15).
 */
public interface CountSink2 {
    void process(int code);
}
