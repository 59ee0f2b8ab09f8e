/*
 * Immutable map from String keys to Slice views, stored in two arrays. keys starts with one entry
 * per key, each pairing the key with a Slice that holds this map and the entry's index, and
 * continues with every entry's values packed in order. offsets[0] is the entry count, which is
 * also where the values begin, and offsets[i + 1] marks the end of entry i's values. The merging
 * constructor joins two such maps in key order, and hashCode and toString are computed once and
 * then reused.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MergedImmutableMap extends AbstractMap<String, Slice> {
    public static final Marker EMPTY = new Marker((byte) 0);
    /**
     * The Slice with index -1 is what entrySet returns, so AbstractMap's size, get, hashCode and
     * toString all run over it.
     */
    public final Slice entries = new Slice(this, -1);
    public Integer cachedHashCode = null;
    public String cachedString = null;
    public final Object[] keys;
    public final int[] offsets;

    /**
     * Builds the empty map: keys has no slots and offsets is {0}, so entryAt finds no entry.
     */
    public MergedImmutableMap() {
        List list = Collections.EMPTY_LIST;
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw IteratorErrors.unexpectedElement(iterator);
        }
        int size = list.size();
        Object[] values = new Object[size];
        Iterator iterator1 = list.iterator();
        if (iterator1.hasNext()) {
            throw IteratorErrors.unexpectedElement(iterator1);
        }
        int[] newOffsets = {0};
        this.keys = isOversized(size, 0) ? Arrays.copyOf(values, 0) : values;
        this.offsets = newOffsets;
    }

    /**
     * Both maps must hold their entries in ascending key order, because the loop below always
     * takes the smaller key next.
     */
    public MergedImmutableMap(MergedImmutableMap first, MergedImmutableMap second) {
        int size = first.size();
        int entryCount = second.size() + size;
        // Sum of both maps' used lengths, entry slots included, which is enough for every entry
        // and every value before duplicates are dropped.
        int capacity = first.offsets[first.size()] + second.offsets[second.size()];
        int offsetCount = entryCount + 1;
        Object[] values = new Object[capacity];
        int[] newOffsets = new int[offsetCount];
        // Reserves slots for every entry as if no key were shared; the count is corrected after
        // the loop.
        newOffsets[0] = entryCount;
        Map.Entry<String, Slice> entryAt = first.entryAt(0);
        Map.Entry<String, Slice> entryAt2 = second.entryAt(0);
        int secondIndex = 0;
        int firstIndex = 0;
        int entryIndex = 0;
        // values are written after the slots reserved for the entries
        int position = entryCount;
        while (entryAt != null || entryAt2 != null) {
            int nextEntryIndex = entryIndex + 1;
            if (entryAt != null) {
                if (entryAt2 == null) {
                    firstIndex++;
                    position = copyEntry(entryAt, entryIndex, position, values, newOffsets);
                    entryAt = first.entryAt(firstIndex);
                } else {
                    int keyOrder = entryAt.getKey().compareTo(entryAt2.getKey());
                    // A key present in both maps yields one entry whose run merges both value runs
                    // in VALUE_ORDER.
                    if (keyOrder == 0) {
                        secondIndex++;
                        firstIndex++;
                        values[entryIndex] = new AbstractMap.SimpleImmutableEntry(entryAt.getKey(), new Slice(this, entryIndex));
                        Slice value = entryAt.getValue();
                        Slice value2 = entryAt2.getValue();
                        int firstOffset = 0;
                        int secondOffset = 0;
                        // merge both sorted value runs, keeping a single copy of equal values
                        while (firstOffset < value.end() - value.start() || secondOffset < value2.end() - value2.start()) {
                            int order;
                            if (firstOffset == value.end() - value.start()) {
                                order = 1;
                            } else if (secondOffset == value2.end() - value2.start()) {
                                order = -1;
                            } else {
                                order = 0;
                            }
                            if (order == 0) {
                                order = Comparators.VALUE_ORDER.compare(value.map.keys[value.start() + firstOffset], value2.map.keys[value2.start() + secondOffset]);
                            }
                            Object element;
                            if (order < 0) {
                                element = value.map.keys[value.start() + firstOffset];
                                firstOffset++;
                            } else {
                                element = value2.map.keys[value2.start() + secondOffset];
                                secondOffset++;
                                // An equal pair is written once, taken from the second map, and
                                // both runs advance.
                                if (order == 0) {
                                    firstOffset++;
                                }
                            }
                            values[position] = element;
                            position++;
                        }
                        newOffsets[nextEntryIndex] = position;
                        entryAt = first.entryAt(firstIndex);
                        entryAt2 = second.entryAt(secondIndex);
                    } else if (keyOrder < 0) {
                        firstIndex++;
                        position = copyEntry(entryAt, entryIndex, position, values, newOffsets);
                        entryAt = first.entryAt(firstIndex);
                    } else {
                        secondIndex++;
                        position = copyEntry(entryAt2, entryIndex, position, values, newOffsets);
                        entryAt2 = second.entryAt(secondIndex);
                    }
                }
            } else {
                secondIndex++;
                position = copyEntry(entryAt2, entryIndex, position, values, newOffsets);
                entryAt2 = second.entryAt(secondIndex);
            }
            entryIndex = nextEntryIndex;
        }
        int valueStart = newOffsets[0];
        // shift is the number of shared keys. For example, first {a, b} and second {b, c} reserve
        // 4 entry slots but fill 3, so shift is 1: every offset drops by 1, and values written
        // from slot 4 move to start at slot 3.
        int shift = valueStart - entryIndex;
        if (shift != 0) {
            // close the gap left by keys present in both maps
            for (int k = 0; k <= entryIndex; k++) {
                newOffsets[k] -= shift;
            }
            int used = newOffsets[entryIndex];
            int valueCount = used - entryIndex;
            Object[] target;
            // A smaller array is made only when the old one is oversized; otherwise
            // System.arraycopy shifts the values left in place, which works for overlapping ranges
            // within one array.
            if (isOversized(capacity, used)) {
                target = new Object[used];
                System.arraycopy(values, 0, target, 0, entryIndex);
            } else {
                target = values;
            }
            System.arraycopy(values, valueStart, target, entryIndex, valueCount);
            values = target;
        }
        this.keys = values;
        int usedOffsets = newOffsets[0] + 1;
        this.offsets = isOversized(offsetCount, usedOffsets) ? Arrays.copyOf(newOffsets, usedOffsets) : newOffsets;
    }

    /**
     * True when capacity exceeds 16 and less than 90% of it is used: a capacity of 20 with 17 used
     * gives 180 > 170 and trims, while 20 with 18 used gives 180 > 180, which is false.
     */
    public static boolean isOversized(int capacity, int used) {
        return capacity > 16 && capacity * 9 > used * 10;
    }

    /**
     * Copies one entry's value run unchanged to position, writes a fresh entry bound to this map
     * at index, records where the run ends and returns that end as the next write position.
     */
    public final int copyEntry(Map.Entry<String, Slice> entry, int index, int position, Object[] values, int[] newOffsets) {
        Slice value = entry.getValue();
        int length = value.end() - value.start();
        System.arraycopy(value.map.keys, value.start(), values, position, length);
        values[index] = new AbstractMap.SimpleImmutableEntry(entry.getKey(), new Slice(this, index));
        int end = position + length;
        newOffsets[index + 1] = end;
        return end;
    }

    /**
     * Indices at or past the entry count return null, which is how the merge loop detects the end
     * of a map.
     */
    public final Map.Entry<String, Slice> entryAt(int index) {
        if (index < this.offsets[0]) {
            return (Map.Entry) this.keys[index];
        }
        return null;
    }

    @Override
    public final Set entrySet() {
        return this.entries;
    }

    @Override
    public final int hashCode() {
        // Cached on first call; the cache assumes the contents stay as built.
        Integer num = this.cachedHashCode;
        if (num == null) {
            Integer computed = Integer.valueOf(super.hashCode());
            this.cachedHashCode = computed;
            return computed.intValue();
        }
        return num.intValue();
    }

    @Override
    public final String toString() {
        String str = this.cachedString;
        if (str == null) {
            String computed = super.toString();
            this.cachedString = computed;
            return computed;
        }
        return str;
    }
}
