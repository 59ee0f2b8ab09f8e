/*
 * Keeps a camera use case's options in insertion order, keyed by OptionKey, which compares by
 * name.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * The options set on a camera use case, by key.
 */
public class OptionsBundle {
    public final LinkedHashMap<OptionKey, Object> options = new LinkedHashMap<>();

    public Object retrieve(OptionKey key, Object fallback) {
        // containsKey lets a key that is set to null return null rather than the fallback.
        return options.containsKey(key) ? options.get(key) : fallback;
    }

    public void insert(OptionKey key, Object value) {
        options.put(key, value);
    }
}
