/*
 * A Map that can also return a single unwrapped value through unwrapValue.
 */
package unnamed;

import java.util.Map;

public interface ValueMap extends Map, MapEntryMarker {
    Object unwrapValue();
}
