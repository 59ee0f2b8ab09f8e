/*
 * Single-method callback for one int value, implemented by IndexedCallback.
 */
package unnamed;

/**
 * Takes an int.
 */
public interface IntCallback {
    void accept(int value);
}
