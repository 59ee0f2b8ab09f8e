/*
 * An int-backed key with value equality, so two instances with the same id match in hash maps and
 * sets.
 */
package unnamed;

/**
 * A member of a group of keys.
 */
public final class GroupKey {
    public final int id;

    public GroupKey(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GroupKey && ((GroupKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
