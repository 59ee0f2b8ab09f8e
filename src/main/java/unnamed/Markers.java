/*
 * Holds one sentinel Object, which can be recognised only by reference comparison.
 */
package unnamed;

/**
 * Marker values that stand in list slots until a real value is put there.
 */
public final class Markers {
    public static final Object PLACEHOLDER = new Object();

    private Markers() {
    }
}
