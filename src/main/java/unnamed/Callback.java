/*
 * A single method; what the state is left to the implementer.
 */
package unnamed;

/**
 * Shows the state it is given.
 */
public interface Callback {
    void show(Object state);
}
