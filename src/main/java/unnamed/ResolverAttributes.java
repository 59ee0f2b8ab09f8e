/*
 * A mutable map from attribute names to values, empty when created.
 */
package unnamed;

import java.util.HashMap;

/**
 * Attributes a name resolution adds to its result.
 */
public final class ResolverAttributes {
    public final HashMap<String, Object> values = new HashMap<>();
}
