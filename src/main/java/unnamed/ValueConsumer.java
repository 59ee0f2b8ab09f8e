/*
 * A single-method callback that takes one untyped value and returns nothing.
 */
package unnamed;

/**
 * Takes a value handed on to it (a listener, for example).
 */
public interface ValueConsumer {
    void invoke(Object value);
}
