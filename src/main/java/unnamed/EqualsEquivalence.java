/*
 * A shared instance that compares keys with equals and hashes them with hashCode. Both methods
 * throw NullPointerException when the key or the first argument is null.
 */
package unnamed;

/**
 * Keys are the same when equals says so.
 */
public final class EqualsEquivalence extends KeyEquivalence {
    public static final EqualsEquivalence INSTANCE = new EqualsEquivalence();

    @Override
    public boolean equivalent(Object a, Object b) {
        return a.equals(b);
    }

    @Override
    public int hash(Object key) {
        return key.hashCode();
    }
}
