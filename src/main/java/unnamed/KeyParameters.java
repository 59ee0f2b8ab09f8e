/*
 * Parameters for making a key; hasIdRequirement tells whether keys made from them need an id.
 */
package unnamed;

/**
 * What a new key is made from; some kinds of key carry their id in their output.
 */
public abstract class KeyParameters {
    public abstract boolean hasIdRequirement();
}
