/*
 * Immutable value that describes an AES-CMAC PRF by its key size in bytes. create checks the size,
 * and equality and hashing depend only on that size.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

public final class AesCmacPrfParameters extends PrfParametersBase {
    public final int keySize;

    public AesCmacPrfParameters(int keySize) {
        this.keySize = keySize;
    }

    public static AesCmacPrfParameters create(int keySize) {
        try {
            // Sizes are counted in bytes, so 16 and 32 pass. A size of 24 is rejected and reported
            // as 192, because the message multiplies by 8.
            if (keySize != 16 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(
                    String.format("Invalid key size %d; only 128-bit and 256-bit are supported", keySize * 8));
            }

            return new AesCmacPrfParameters(keySize);
        } catch (Throwable throwable) {
            // The checked exception escapes unwrapped, even though create declares none.
            throw sneakyThrow(throwable);
        }
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AesCmacPrfParameters)) {
            return false;
        }

        AesCmacPrfParameters gcp = (AesCmacPrfParameters) obj;
        return gcp.keySize == this.keySize;
    }

    public final int hashCode() {
        // Hashing the class object together with the size keeps this hash apart from other types
        // that hash the same int.
        return Objects.hash(AesCmacPrfParameters.class, this.keySize);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AesCmac PRF Parameters (");
        return AnalyticsHelper.appendTo(this.keySize, "-byte key)", sb);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
