/*
 * Stand-in for the loader of the test flags of Google Analytics' measurement library
 * (play-services-measurement), which no registry serves: supplier gives the factory the flags
 * are read from.
 */
package unnamed;

import java.util.function.Supplier;

public final class TestFlagsLoader {
    public static final Supplier<FlagFactory> supplier = () -> TestFlags.registry;
}
