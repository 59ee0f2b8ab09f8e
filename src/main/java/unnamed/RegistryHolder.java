/*
 * Singleton whose AtomicReference starts with an empty RegistryValue, so a read before any update
 * is never null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The key registry in force (current holds a RegistryValue).
 */
public final class RegistryHolder {
    public static final RegistryHolder INSTANCE = new RegistryHolder();
    public final AtomicReference current = new AtomicReference(new RegistryValue());

    private RegistryHolder() {
    }
}
