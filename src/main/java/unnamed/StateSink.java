/*
 * Receives a state as two separate values in a single update call.
 */
package unnamed;

/**
 * Takes a state made of two values.
 */
public interface StateSink {
    void update(Object first, Object second);
}
