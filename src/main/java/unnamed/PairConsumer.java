/*
 * Callback shape for handlers that need both a value and where it came from.
 */
package unnamed;

/**
 * Takes a value together with the context it came in.
 */
public interface PairConsumer {
    void accept(Object value, Object context);
}
