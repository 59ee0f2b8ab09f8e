/*
 * Stand-in for the test flags of Google Analytics' measurement library
 * (play-services-measurement), which no registry serves: the factory they are made by.
 */
package unnamed;

public final class TestFlags {
    public static final FlagFactory registry = new FlagFactory();
}
