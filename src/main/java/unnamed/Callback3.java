/*
 * A single float callback; implementers decide what the value means.
 */
package unnamed;

/**
 * Takes the value read for it (TaggedRunnable kind 15: an animation's progress).
 */
public interface Callback3 {
    void process(float value);
}
