package unnamed;

import java.util.LinkedHashMap;

/**
 * The map the JSON reader makes for a map with String keys: keys kept in the order read.
 */
public class StringKeyMap extends LinkedHashMap<String, Object> {
}
