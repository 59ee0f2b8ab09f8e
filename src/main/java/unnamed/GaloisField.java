/*
 * Builds the finite field GF(size) from a primitive polynomial, with exp and log tables so that
 * multiplication becomes addition of logarithms modulo size-1. The shared constants cover field
 * sizes from 16 to 4096.
 */
package unnamed;

public final class GaloisField {
    public static final GaloisField FIELD_4201 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1033 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_67 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_19 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_285 = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_301 = new GaloisField(301, 256, 1);
    public final int[] expTable;
    public final int[] logTable;
    public final short primitivePoly;
    public final short size;
    public final boolean oneBased;
    public final GenericGFPoly zeroPoly;

    public GaloisField(int primitivePoly, int size, int generatorBase) {
        this.primitivePoly = (short) primitivePoly;
        this.size = (short) size;
        this.oneBased = generatorBase != 0;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Generates the successive powers of 2: the shift doubles x, and once x reaches size the
        // polynomial is XORed in and the result masked below size. In GF(16) with 19, 8 doubles to
        // 16, and (16^19)&15 = 3.
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitivePoly) & (size - 1);
            }
        }
        // The loop stops at size-2 because expTable[size-1] is 1 again and would overwrite
        // logTable[1] with size-1.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zeroPoly = new GenericGFPoly(this, new int[]{0});
    }

    public final int multiply(int a, int b) {
        // Zero has no logarithm, so a zero factor returns 0 at once.
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] iArr = this.logTable;
        // Example in GF(16): 2*8 has logs 1+3 = 4, and expTable[4] = 3.
        return this.expTable[(iArr[a] + iArr[b]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GF(0x");
        sb.append(Integer.toHexString(this.primitivePoly));
        sb.append(',');
        return AnalyticsLogger.format(sb, this.size, ')');
    }
}
