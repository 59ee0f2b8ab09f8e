/*
 * Accumulates bytes in an in-memory stream. Callers write tags and varints in message order and
 * take the result with toByteArray, which returns everything written so far.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * The output of a message in the protobuf wire format: tags and varints go into bytes; the
 * writer (an ActionHandler of kind 20) writes nested messages through it.
 */
public class DatabaseReadyCallback {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    public ActionHandler wrapper;

    /**
     * The tag of field fieldNumber with its wire type: (fieldNumber << 3) | wireType.
     */
    public void writeTag(int fieldNumber, int wireType) {
        // For example, field 2 with wire type 0 gives 16, which is written as one byte.
        writeVarint((fieldNumber << 3) | wireType);
    }

    /**
     * An unsigned varint: 7 bits a byte, lowest first, the high bit set on all but the last.
     */
    public void writeVarint(int value) {
        // The unsigned shift lets negative ints finish, so -1 takes five bytes. For example, 300
        // writes 0xAC and then 0x02.
        while ((value & ~0x7F) != 0) {
            bytes.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        bytes.write(value);
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
