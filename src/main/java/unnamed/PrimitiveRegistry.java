/*
 * Maps each ConstructorKey to its entry in a HashMap; a put with an existing key replaces the
 * earlier entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The primitive constructors by ConstructorKey.
 */
public final class PrimitiveRegistry {
    public final Map<ConstructorKey, PrimitiveConstructorEntry> constructors = new HashMap<>();
}
