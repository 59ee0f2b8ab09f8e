/*
 * Wraps suppliers so that each computes its value lazily.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * Makes providers.
 */
public final class Providers {
    private Providers() {
    }

    public static LazyProvider memoize(Supplier<?> provider) {
        // A supplier that is already a LazyProvider is returned as is, so it is never wrapped
        // twice.
        return provider instanceof LazyProvider ? (LazyProvider) provider : new LazyProvider(provider);
    }
}
