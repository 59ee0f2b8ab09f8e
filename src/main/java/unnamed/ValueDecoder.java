/*
 * Decodes a tagged binary value format from a ValueReader. A type byte selects a double, a
 * boolean, a length-prefixed string, a key/value object, a counted map, a counted list or a date.
 * Container types recurse through readValue for each element. Unknown type ids decode to null, and
 * null values are left out of maps and lists, so containers can hold fewer entries than were
 * encoded.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public abstract class ValueDecoder extends ObfuscatedStreamWrapper {
    public long[] longValues;
    public long position;
    public long[] timestamps;

    /**
     * The caller has already consumed the type byte; on return, the reader sits just past this
     * value's bytes.
     */
    public static Serializable readValue(int typeId, ValueReader reader) {
        switch (typeId) {
            case 0:
                // A double travels as its raw 64-bit pattern.
                return Double.longBitsToDouble(reader.readLong());
            case 1:
                // Only byte 1 means true; any other byte reads as false.
                return reader.readUnsignedByte() == 1;
            case 2:
                return readString(reader);
            case 3:
                HashMap resultMap = new HashMap();
                while (true) {
                    // Object form has no count: entries repeat key, type and value. The key read
                    // just before type 9 is read and discarded.
                    String keyString = readString(reader);
                    int valueType = reader.readUnsignedByte();
                    // type 9 marks the end of the object
                    if (valueType == 9) {
                        break;
                    }
                    Serializable value = readValue(valueType, reader);
                    if (value != null) {
                        resultMap.put(keyString, value);
                    }
                }
                return resultMap;
            case 8:
                return readMap(reader);
            case 10:
                // The count is used only as initial capacity; dropped null elements make the list
                // shorter.
                int count = reader.readUnsignedInt();
                ArrayList resultList = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    Serializable value = readValue(reader.readUnsignedByte(), reader);
                    if (value != null) {
                        resultList.add(value);
                    }
                }
                return resultList;
            case 11:
                // Milliseconds are stored as a double and truncated toward zero by the cast; two
                // trailing bytes follow and are skipped.
                Date date = new Date((long) Double.longBitsToDouble(reader.readLong()));
                reader.skipBytes(2);
                return date;
            default:
                return null;
        }
    }

    public static HashMap readMap(ValueReader reader) {
        // Counted form: count entries, each a key, a type byte and a value, with null values
        // skipped.
        int count = reader.readUnsignedInt();
        HashMap resultMap = new HashMap(count);
        for (int i = 0; i < count; i++) {
            String key = readString(reader);
            Serializable value = readValue(reader.readUnsignedByte(), reader);
            if (value != null) {
                resultMap.put(key, value);
            }
        }
        return resultMap;
    }

    public static String readString(ValueReader reader) {
        // The 16-bit length caps a string at 65535 units. Its start is the reader position before
        // the skip, and skipBytes moves the reader past it.
        int length = reader.readUnsignedShort();
        int position = reader.position;
        reader.skipBytes(length);
        return new String(reader.buffer, position, length);
    }

    public ValueDecoder(Object obj, byte b) {
        super(obj, b);
    }
}
