/*
 * withOption copies the map, so earlier settings keep their options; the constructor stores the
 * given map as it is.
 */
package unnamed;

import java.util.HashMap;

/**
 * The options of a call; withOption gives a copy with one more.
 */
public final class CallSettings {
    public final HashMap<Object, Object> options;

    public CallSettings(HashMap<Object, Object> options) {
        this.options = options;
    }

    public CallSettings withOption(Object key, Object value) {
        // Settings with {a} and then withOption(b) give a new object with {a, b}; an existing key
        // has its value replaced.
        HashMap<Object, Object> copy = new HashMap<>(options);
        copy.put(key, value);
        return new CallSettings(copy);
    }
}
