/*
 * Stand-in for the immutable maps of Firebase Authentication's internals (Guava's ImmutableMap
 * as the library keeps it): keys looked up.
 */
package unnamed;

import java.util.HashMap;

/**
 * Unlike Guava's ImmutableMap, this map can be changed and does not keep insertion order.
 */
public final class LookupMap extends HashMap<Object, Object> {
}
