/*
 * Immutable pair of non-negative before and after tolerances, compared by value on both fields.
 * EXACT allows no tolerance on either side; PREVIOUS_SYNC allows unlimited before and none after.
 */
package unnamed;

public final class SeekTolerance {
    public static final SeekTolerance PREVIOUS_SYNC;
    public static final SeekTolerance EXACT;
    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    public SeekTolerance(long toleranceBeforeUs, long toleranceAfterUs) {
        // Negative tolerances are rejected by Checks.checkArgument before any field is set.
        Checks.checkArgument(toleranceBeforeUs >= 0L);
        Checks.checkArgument(toleranceAfterUs >= 0L);
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && SeekTolerance.class == obj.getClass()) {
            SeekTolerance other = (SeekTolerance)obj;
            return this.toleranceBeforeUs == other.toleranceBeforeUs && this.toleranceAfterUs == other.toleranceAfterUs;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each long is truncated to int before mixing; for example, (1, 2) hashes to 1 * 31 + 2 =
        // 33.
        return (int)this.toleranceBeforeUs * 31 + (int)this.toleranceAfterUs;
    }

    static {
        SeekTolerance exact = new SeekTolerance(0L, 0L);
        new SeekTolerance(Long.MAX_VALUE, Long.MAX_VALUE);
        // Long.MAX_VALUE before with 0 after means no limit on the earlier side and no tolerance
        // on the later side.
        PREVIOUS_SYNC = new SeekTolerance(Long.MAX_VALUE, 0L);
        new SeekTolerance(0L, Long.MAX_VALUE);
        EXACT = exact;
    }
}
