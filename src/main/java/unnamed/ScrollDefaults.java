/*
 * A singleton that holds one fixed fling velocity of 4000, read through INSTANCE.
 */
package unnamed;

/**
 * The default values of scrolling.
 */
public final class ScrollDefaults {
    public static final ScrollDefaults INSTANCE = new ScrollDefaults();
    public final int flingVelocity = 4000;

    private ScrollDefaults() {
    }
}
