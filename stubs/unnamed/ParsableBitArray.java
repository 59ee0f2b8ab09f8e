// Stand-in for ExoPlayer (obfuscated in the code; not in the build): ParsableBitArray: b its data; m sets
// the bit position to a byte, g reads bits, o skips bits.
package unnamed;

public class ParsableBitArray {
    public byte[] b;
    public final int limit;
    public int bitPosition;

    public ParsableBitArray(byte[] b, int limit) {
        this.b = b;
        this.limit = limit;
    }

    public void m(int bytePosition) {
        bitPosition = bytePosition * 8;
    }

    public int g(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (b[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }

    /**
     * Moves the bit position with no check against limit or the array length, unlike ExoPlayer's
     * skipBits, which asserts that the offset stays valid.
     */
    public void o(int numBits) {
        bitPosition += numBits;
    }
}
