/*
 * Lets a map decide key equality and hashing itself; equivalent keys must hash equally.
 */
package unnamed;

/**
 * When two keys count as the same, and their hash.
 */
public abstract class KeyEquivalence {
    public abstract boolean equivalent(Object a, Object b);

    public abstract int hash(Object key);
}
