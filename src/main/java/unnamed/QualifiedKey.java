/*
 * A value key for component lookup: two keys match when both their qualifier and type classes are
 * equal.
 */
package unnamed;

import java.util.Objects;

/**
 * A component type together with the qualifier it is asked for by (e.g. the background Executor).
 */
public final class QualifiedKey {
    public final Class<?> qualifier;
    public final Class<?> type;

    public QualifiedKey(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QualifiedKey)) {
            return false;
        }
        QualifiedKey key = (QualifiedKey) other;
        // Both fields must be non-null, since equals is called on them directly.
        return qualifier.equals(key.qualifier) && type.equals(key.type);
    }

    @Override
    public int hashCode() {
        // Hashing the same two fields keeps hashCode consistent with equals, as hash-map keys
        // need.
        return Objects.hash(qualifier, type);
    }
}
