/*
 * Wraps a byte array by copy: the constructor and toByteArray both clone, so no caller holds the
 * internal array. Equality and hash go by content, and EMPTY is a shared zero-length instance.
 */
package unnamed;

import java.util.Arrays;

/**
 * An immutable run of bytes (a key's value, an encrypted keyset).
 */
public final class KeyMaterial implements ByteSequence {
    public static final KeyMaterial EMPTY = new KeyMaterial(new byte[0]);
    private final byte[] bytes;

    public KeyMaterial(byte[] bytes) {
        // A null array throws NullPointerException here.
        this.bytes = bytes.clone();
    }

    @Override
    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyMaterial && Arrays.equals(bytes, ((KeyMaterial) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
