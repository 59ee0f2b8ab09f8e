/*
 * Compression kinds of an upload batch, each with a one-byte code.
 */
package unnamed;

/**
 * How a queued upload batch's bytes are compressed; code is what the client is told.
 */
public enum CompressionType {
    NONE((byte) 0),
    GZIP((byte) 1);

    public final byte code;

    CompressionType(byte code) {
        this.code = code;
    }

    /**
     * Scans values in order; an unknown code such as 7 gives NONE instead of failing.
     */
    public static CompressionType fromCode(int code) {
        for (CompressionType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return NONE;
    }
}
