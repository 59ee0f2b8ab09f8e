/*
 * Kinds of key material, each with the stored code that KeyInfo holds.
 */
package unnamed;

/**
 * What a key's material is; code is the stored number (the proto's plus 2).
 */
public enum KeyFormat {
    /**
     * KeyInfo.parseFrom adds 2 to the wire value, so SYMMETRIC, sent as 1, is stored as 3.
     */
    UNKNOWN_KEYMATERIAL(2), SYMMETRIC(3), ASYMMETRIC_PRIVATE(4), ASYMMETRIC_PUBLIC(5), REMOTE(6);

    public final int code;

    KeyFormat(int code) {
        this.code = code;
    }
}
