/*
 * Values arrive through accept one at a time, and close ends the input.
 */
package unnamed;

/**
 * Takes values, until it is closed.
 */
public interface Sink {
    void accept(Object value);

    void close();
}
