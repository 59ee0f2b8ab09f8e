/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * an immutable string of bytes (ByteString).
 */
package unnamed;

import java.util.Arrays;

/**
 * Immutable bytes. A literal holds them (balanced); longer strings are ropes of two halves.
 */
public class ByteData {
    public final byte[] bytes;

    public ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteData copyFrom(byte[] source, int offset, int length) {
        return new ByteData(Arrays.copyOfRange(source, offset, offset + length));
    }

    public int size() {
        return bytes.length;
    }

    public boolean isBalanced() {
        return true;
    }

    public ByteData concat(ByteData other) {
        if (other.size() == 0) {
            return this;
        }
        if (size() == 0) {
            return other;
        }
        // This always builds a rope, whereas the real ByteString copies short results into one
        // flat string and rejects a combined size beyond an int.
        return new RopeByteData(this, other);
    }
}
