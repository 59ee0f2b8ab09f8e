/*
 * A single method that gives the current float value each time it is called.
 */
package unnamed;

/**
 * Gives its current value (an animation's progress).
 */
public interface FloatSource {
    float read();
}
