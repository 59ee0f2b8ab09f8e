/*
 * Holds an ordered list of name/value pairs in one flat array, with each name as a byte array in
 * an even slot and its value in the next slot; size counts pairs, not slots. put and merge append,
 * growing the array through ensureCapacity; removeKey compacts the array in place; lastValue
 * converts the newest match through its key. toString renders names ending in -bin through the
 * shared codec and all other values as US-ASCII text.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.logging.Logger;

public final class Metadata {
    public static final Logger LOGGER = Logger.getLogger(Metadata.class.getName());

    public static final ValueMarshaller EMPTY_VALUE = new ValueMarshaller((byte) 15);
    public static final CodecSet codec;

    // names at even indices, each followed by its value
    public Object[] namesAndValues;
    public int size;

    static {
        // When the default codec set has padding, codec is rebuilt on the same base with null
        // padding; otherwise the default is used unchanged.
        CodecSet codecDefaults = CodecDefaults.DEFAULT;

        if (codecDefaults.padding != null) {
            BaseCodec baseCodec = codecDefaults.base;
            codecDefaults = new CodecSet(baseCodec, null);
        }

        codec = codecDefaults;
    }

    public final void removeKey(Key key) {
        if (this.size == 0) {
            return;
        }

        int newindex = 0;
        // Kept pairs slide down to slot newindex*2 in their original order, and every pair whose
        // name equals key is dropped, not only the first.
        for (int i=0; i < this.size ; i++) {
            if (!Arrays.equals(key.nameBytes, name(i))) {

                byte[] name = name(i);
                Object v2 = this.namesAndValues[i * 2 + 1];
                Object[] namesAndValues = this.namesAndValues;

                int jindex = newindex * 2;

                // A byte[][] backing array is replaced by a plain Object[] of the same length, so
                // storing a value that is not a byte[] cannot raise ArrayStoreException.
                if (namesAndValues instanceof byte[][]) ensureCapacity(namesAndValues.length);

                this.namesAndValues[jindex++] = name;
                this.namesAndValues[jindex] = v2;
                newindex++;
            }
        }

        // Trailing slots are nulled; e.g. size 3 with one match leaves 2 pairs and clears slots 4
        // and 5.
        Arrays.fill(this.namesAndValues, newindex * 2, this.size * 2, null);
        this.size = newindex;
    }

    /**
     * capacity counts slots, two per pair, and must be at least size*2 or the copy throws.
     */
    public final void ensureCapacity(int capacity) {
        Object[] na = new Object[capacity];

        int nameCount = this.size;
        if (nameCount != 0) System.arraycopy(this.namesAndValues, 0, na, 0, nameCount * 2);

        this.namesAndValues = na;
    }

    public final Object lastValue(Key key) {
        // The scan runs from the last pair, so with duplicate names the most recently added value
        // wins; null means no match.
        for (int i = this.size - 1; i >= 0; i--) {
            if (Arrays.equals(key.nameBytes, name(i))) {
                Object v = this.namesAndValues[i * 2 + 1];

                if (v instanceof byte[]) return key.parseBytes((byte[]) v);
                throw Errors.notByteArray(v);
            }
        }
        return null;
    }

    public final void merge(Metadata source) {
        int incomingSize = source.size;

        if (incomingSize == 0) return;

        int capacity = this.namesAndValues != null ? this.namesAndValues.length : 0;
        int currentSize = this.size;

        // Grows when empty or when the free slots can't hold the new pairs; e.g. 8 slots, size 3,
        // 2 incoming: 8-6=2 < 4, so it grows to 10. Value arrays are shared with source, not
        // copied.
        if (currentSize == 0 || capacity - currentSize * 2 < incomingSize * 2) {
            ensureCapacity(currentSize * 2 + incomingSize * 2);
        }

        System.arraycopy(source.namesAndValues, 0, this.namesAndValues, this.size * 2, source.size * 2);

        this.size += source.size;
    }

    public final byte[] name(int index) {
        return (byte[]) this.namesAndValues[index * 2];
    }

    public final void put(Key key, Object obj) {
        Checks.checkNotNull(key, "key");
        Checks.checkNotNull(obj, "value");

        int fixedSize = this.size * 2;

        // Grows when empty or full to max(size*4, 8) slots, doubling the room for pairs; e.g. 4
        // pairs in 8 slots become 16 slots. Pairs with the same name are kept, so duplicates
        // accumulate.
        if (fixedSize == 0 || fixedSize == (this.namesAndValues != null ? this.namesAndValues.length : 0)) {
            ensureCapacity(Math.max(this.size * 4, 8));
        }

        int offset = this.size * 2;
        this.namesAndValues[offset++] = key.nameBytes;
        this.namesAndValues[offset] = key.toBytes(obj);
        this.size++;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Metadata(");

        for (int i=0; i < this.size; i++) {
            if (i != 0) stringBuilder.append(',');

            String str = new String(name(i), StandardCharsets.US_ASCII);
            stringBuilder.append(str);
            stringBuilder.append('=');

            if (str.endsWith("-bin")) {
                Object obj = this.namesAndValues[i * 2 + 1];
                if (obj instanceof byte[]) {
                    byte[] byteArray = (byte[]) obj;
                    CodecDefaults codecDefaults = codec;
                    int length = byteArray.length;
                    stringBuilder.append(codecDefaults.encode(byteArray, length));

                } else {
                    Errors.throwNotByteArray(obj);
                    throw null;
                }
            }
            else {
                Object obj2 = this.namesAndValues[i * 2 + 1];
                if (obj2 instanceof byte[]) {
                    stringBuilder.append(new String((byte[]) obj2, StandardCharsets.US_ASCII));
                } else {
                    Errors.throwNotByteArray(obj2);
                    throw null;
                }
            }
        }
        return stringBuilder.append(')').toString();
    }
}
