/*
 * Single-method callback that ends the screen it controls.
 */
package unnamed;

/**
 * Ends the screen it controls.
 */
public interface ResultController {
    void finish();
}
