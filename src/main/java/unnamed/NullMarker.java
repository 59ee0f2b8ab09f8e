/*
 * One shared marker object that holders which reject null store in place of null.
 */
package unnamed;

/**
 * Stands for null inside holders that cannot hold null.
 */
public final class NullMarker {
    public static final NullMarker VALUE = new NullMarker();

    private NullMarker() {
    }
}
