/*
 * A single shared token, GRANTED; the private constructor allows no other instance.
 */
package unnamed;

/**
 * Leave to read a key's secret material.
 */
public final class KeyAccess {
    public static final KeyAccess GRANTED = new KeyAccess();

    private KeyAccess() {
    }
}
