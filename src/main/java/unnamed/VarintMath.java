/*
 * Computes varint size terms from a value's count of leading zero bits.
 */
package unnamed;

/**
 * Terms of the varint size formula: (term >>> 6) is the number of 7-bit groups a value needs.
 */
public final class VarintMath {
    private VarintMath() {
    }

    public static int intSizeTerm(int value, int perZero, int base) {
        // Each leading zero takes perZero off base, and zero has the most leading zeros, 32.
        return base - Integer.numberOfLeadingZeros(value) * perZero;
    }

    public static int longSizeTerm(int perZero, int base, long value) {
        // The same calculation for 64-bit values, where zero has 64 leading zeros.
        return base - Long.numberOfLeadingZeros(value) * perZero;
    }
}
