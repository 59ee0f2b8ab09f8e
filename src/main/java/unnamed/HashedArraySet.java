/*
 * Read-only set that keeps its elements twice: in insertion order in elements for iteration and
 * copying, and in an open-addressed hash table for contains. The hash code is computed ahead of
 * time and passed in, so it is never recomputed.
 */
package unnamed;

import java.util.Iterator;

public final class HashedArraySet extends ArrayCollectionBase {
    public static final Object[] EMPTY_ARRAY;
    public static final HashedArraySet EMPTY;
    /**
     * First size entries are the members in order; the internal accessors expose this array
     * itself, not a copy.
     */
    public final transient Object[] elements;
    public final transient int hash;
    /**
     * Null slots end a probe sequence, so contains needs at least one empty slot to stop on a
     * missing element.
     */
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    static {
        // One zero-length array backs both elements and table of EMPTY, so contains returns false
        // at once for it.
        Object[] objArr = new Object[0];
        EMPTY_ARRAY = objArr;
        EMPTY = new HashedArraySet(0, 0, 0, objArr, objArr);
    }

    public HashedArraySet(int hash, int mask, int size, Object[] elements, Object[] table) {
        super((byte) 3);
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final ArrayBackedList asList() {
        return ArrayBackedList.create(this.size, this.elements);
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        System.arraycopy(this.elements, 0, dst, 0, this.size);
        return this.size;
    }

    @Override
    public final boolean contains(Object target) {
        // Null is never a member, and an empty table holds nothing.
        if (target != null) {
            Object[] objArr = this.table;
            if (objArr.length != 0) {
                int mask = this.mask;
                // Open-addressing lookup with linear probing over the hash table.
                int rotateLeft = Integer.rotateLeft(target.hashCode() * (-862048943), 15) * 461845907;
                while (true) {
                    // The mixed hash is masked to a slot; after a miss the next slot is index + 1,
                    // masked again, which wraps past the end.
                    int index = rotateLeft & mask;
                    Object obj = objArr[index];
                    if (obj == null) {
                        return false;
                    }
                    if (obj.equals(target)) {
                        return true;
                    }
                    rotateLeft = index + 1;
                }
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return toImmutableList().listIterator(0);
    }

    @Override
    public final ListIteratorView elementIterator() {
        return toImmutableList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int hashCode() {
        // Returns the stored value without looking at the elements.
        return this.hash;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalLength() {
        return this.size;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }
}
