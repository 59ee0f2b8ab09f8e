package unnamed;

import java.util.Objects;

/**
 * Parameters of AES-EAX keys.
 */
public final class AesEaxParameters extends BaseParameters {

    public final int keySize;

    public final int ivSize;

    public final Variant variant;

    /**
     * Constructs AES-EAX parameters with the given key size, IV size, and variant.
     *
     * @param keySize Size of the secret key in bytes
     * @param ivSize  IV size in bytes
     * @param variant Variant of AES-EAX to use
     */
    public AesEaxParameters(final int keySize, final int ivSize, final Variant variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.variant = variant;
    }

    /**
     * @return true unless the variant is {@link Variant#NO_PREFIX}.
     */
    @Override
    public boolean hasIdRequirement() {
        // NO_PREFIX is the only variant without an id requirement.
        return this.variant != Variant.NO_PREFIX;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AesEaxParameters)) {
            return false;
        }
        AesEaxParameters that = (AesEaxParameters) o;
        // The tag size is always 16 bytes, so it is not compared. The sizes are not validated
        // anywhere in this class.
        return (that.keySize == this.keySize
                && that.ivSize == this.ivSize
                && that.variant == this.variant);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, plus the class and the fixed tag size, so equal
        // parameters hash alike.
        return Objects.hash(AesEaxParameters.class, this.keySize, this.ivSize, 16, this.variant);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = AnalyticsLogger.buildParameterString("AesEax Parameters (variant: "
                , String.valueOf(this.variant), ", ");
        stringBuilder.append(this.ivSize).append("-byte IV, 16-byte tag, and ");
        return AnalyticsHelper.finishDescription(this.keySize, "-byte key)", stringBuilder);
    }
}
