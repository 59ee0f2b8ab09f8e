/*
 * A shared singleton; newEntry builds a Tail with false as its third argument.
 */
package unnamed;

/**
 * Makes the entries of a map with strong keys.
 */
public final class StrongEntryHelper {
    public static final StrongEntryHelper INSTANCE = new StrongEntryHelper();

    public Tail newEntry(Object key, int hash, Object value) {
        return new Tail(key, hash, false, value);
    }
}
