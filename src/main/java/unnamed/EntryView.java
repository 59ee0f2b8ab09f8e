/*
 * Exposes one slot of a BackingMap, which keeps keys and values in parallel arrays, as a Map.Entry
 * that reads and writes through to those arrays at a fixed index. Each accessor first compares the
 * map's modCount with the count captured at construction and throws
 * ConcurrentModificationException on any difference, so an entry stays usable only until the map's
 * modCount changes.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class EntryView implements java.util.Map.Entry, MapEntryMarker {

    public final int expectedModCount;

    public final int index;

    public final BackingMap map;

    public EntryView(BackingMap map, int i) {
        this.map = map;
        this.index = i;
        this.expectedModCount = map.modCount;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    public final boolean equals(Object obj) {
        if (obj instanceof java.util.Map.Entry) {
            java.util.Map.Entry entry = (java.util.Map.Entry) obj;
            if (Equality.equal(entry.getKey(), getKey()) && Equality.equal(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    public final Object getKey() {
        checkForComodification();
        return this.map.keys[this.index];
    }

    public final Object getValue() {
        checkForComodification();
        Object[] values = this.map.values;
        // Forces a NullPointerException when the values array has not been allocated yet, before
        // any indexing.
        values.getClass();
        return values[this.index];
    }

    /**
     * Follows the Map.Entry contract of key hash XOR value hash, with null counting as 0; a key
     * hashing to 6 with a null value gives 6 ^ 0 = 6.
     */
    public final int hashCode() {
        Object key = getKey();
        int i = 0;
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        if (value != null) {
            i = value.hashCode();
        }
        return hashCode ^ i;
    }

    public final Object setValue(Object obj) {
        checkForComodification();
        BackingMap backingMap = this.map;
        backingMap.ensureWritable();
        Object[] values = backingMap.values;
        // The values array is allocated lazily on the first write, sized to keys.length so every
        // key index has a slot; the other slots read back as null.
        if (values == null) {
            int length = backingMap.keys.length;
            if (length < 0) {
                Preconditions.fail("capacity must be non-negative.");
                return null;
            }
            values = new Object[length];
            backingMap.values = values;
        }
        int i = this.index;
        Object oldValue = values[i];
        values[i] = obj;
        return oldValue;
    }

    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
