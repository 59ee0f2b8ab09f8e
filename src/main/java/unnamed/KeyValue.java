/*
 * An immutable pair holding a key and its value; neither is checked for null.
 */
package unnamed;

/**
 * A key and its value, to make a map of.
 */
public final class KeyValue {
    public final Object key;
    public final Object value;

    public KeyValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
