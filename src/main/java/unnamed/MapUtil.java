/*
 * Builds a LinkedHashMap from the pairs in argument order. A repeated key keeps its first position
 * but takes the last value, and no pairs gives an empty map.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Maps made from key-value pairs, in their order.
 */
public final class MapUtil {
    public static LinkedHashMap mutableMapOf(KeyValue... pairs) {
        LinkedHashMap map = new LinkedHashMap<>();
        for (KeyValue pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
