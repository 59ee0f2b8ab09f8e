/*
 * Holds one final byte, kind, which the constructor sets once and nothing changes.
 */
package unnamed;

/**
 * The lenient way of reading keysets: keys that can't be parsed are kept as legacy keys.
 */
public final class LegacyConverter {
    public final byte kind;

    public LegacyConverter(byte kind) {
        this.kind = kind;
    }
}
