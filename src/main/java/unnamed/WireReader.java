/*
 * Decodes protobuf bytes with one cursor, pos, that all reads share. next reads a tag and returns
 * its field number, and the caller then reads the value or calls skip. tag keeps the last tag
 * read, so skip must follow next for the field it skips. Every read checks bounds and throws
 * ProtoParseException rather than read past the end.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Reads the fields of a protobuf-encoded message: a tag, then a varint or a length-delimited
 * value; other wire types are skipped.
 */
public final class WireReader {
    private final byte[] data;
    private int pos;
    private int tag;

    public WireReader(byte[] data) {
        this.data = data;
    }

    /**
     * The next field's number, or 0 at the end.
     */
    public int next() throws ProtoParseException {
        if (pos >= data.length) {
            return 0;
        }
        tag = (int) readVarint();
        // The low three bits are the wire type and the rest the field number, e.g. tag 0x12 is
        // field 2, wire type 2; field 0 is not allowed.
        if ((tag >>> 3) == 0) {
            throw new ProtoParseException("invalid tag");
        }
        return tag >>> 3;
    }

    public long readVarint() throws ProtoParseException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= data.length) {
                throw new ProtoParseException("truncated message");
            }
            byte b = data[pos++];
            // Seven bits per byte, low group first: bytes 0x96 0x01 give 0x16 | 1 << 7 = 150.
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new ProtoParseException("malformed varint");
    }

    public byte[] readBytes() throws ProtoParseException {
        int length = (int) readVarint();
        // A length read as a varint and cast to int can be negative or huge; both are refused
        // before any array is made.
        if (length < 0 || length > data.length - pos) {
            throw new ProtoParseException("truncated message");
        }
        byte[] out = new byte[length];
        System.arraycopy(data, pos, out, 0, length);
        pos += length;
        return out;
    }

    public String readString() throws ProtoParseException {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public void skip() throws ProtoParseException {
        // Fixed-width types 1 and 5 skip 8 and 4 bytes; group types 3 and 4 are refused.
        switch (tag & 7) {
            case 0:
                readVarint();
                break;
            case 1:
                skipBytes(8);
                break;
            case 2:
                readBytes();
                break;
            case 5:
                skipBytes(4);
                break;
            default:
                throw new ProtoParseException("unsupported wire type " + (tag & 7));
        }
    }

    private void skipBytes(int count) throws ProtoParseException {
        if (count > data.length - pos) {
            throw new ProtoParseException("truncated message");
        }
        pos += count;
    }
}
