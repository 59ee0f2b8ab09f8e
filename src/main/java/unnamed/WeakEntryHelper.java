/*
 * A stateless singleton that builds each entry as a Tail from key, hash and value, always passing
 * true.
 */
package unnamed;

/**
 * Makes the entries of a map with weak keys.
 */
public final class WeakEntryHelper {
    public static final WeakEntryHelper INSTANCE = new WeakEntryHelper();

    public Tail newEntry(Object key, int hash, Object value) {
        return new Tail(key, hash, true, value);
    }
}
