/*
 * Output prefix types with their stored codes.
 */
package unnamed;

/**
 * How a key's ciphertexts are prefixed; code is the stored number (the proto's plus 2, so RAW,
 * the one without an id, is 5).
 */
public enum KeyTemplateEnum {
    /**
     * TINK, wire value 1, is stored as 3 by KeyProto.parseFrom.
     */
    UNKNOWN_PREFIX(2), TINK(3), LEGACY(4), RAW(5), CRUNCHY(6);

    public final int code;

    KeyTemplateEnum(int code) {
        this.code = code;
    }
}
