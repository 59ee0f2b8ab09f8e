/*
 * A String-to-Long HashMap, presized at construction, that records each key's creation time.
 */
package unnamed;

import java.util.HashMap;

/**
 * When each key was first created (ms).
 */
public final class CreationTimeMap extends HashMap<String, Long> {
    public CreationTimeMap(int capacity) {
        super(capacity);
    }
}
