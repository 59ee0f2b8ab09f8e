/*
 * Returns a fresh, empty collection or map on every construct call, with its type chosen by kind.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Makes the default implementation of a collection or map type; kind picks which.
 */
public final class CollectionFactory implements InstanceFactory {
    public final byte kind;

    public CollectionFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        // Kinds 13 to 20 map to the types below. Every other value falls back to TreeMap, so no
        // kind fails.
        switch (kind) {
            case 13:
                return new ArrayList<>();
            case 14:
                // Kinds 14 and 15 both give thread-safe maps; 15 also keeps its keys sorted.
                return new ConcurrentHashMap<>();
            case 15:
                return new ConcurrentSkipListMap<>();
            case 16:
                return new LinkedHashSet<>();
            case 17:
                return new TreeSet<>();
            case 18:
                return new ArrayDeque<>();
            case 19:
                return new StringKeyMap();
            case 20:
                return new LinkedHashMap<>();
            default:
                return new TreeMap<>();
        }
    }
}
