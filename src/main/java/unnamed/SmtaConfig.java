/*
 * Immutable value holding a capture frame rate and an SVC temporal layer count, with value
 * equality, hashing and a readable text form.
 */
package unnamed;

public final class SmtaConfig implements ConfigValue {
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    /**
     * Takes the layer count first and the frame rate second, the reverse of the field order.
     */
    public SmtaConfig(int i, float f) {
        this.captureFrameRate = f;
        this.svcTemporalLayerCount = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null) {
            Class cls = obj.getClass();
            if (SmtaConfig.class == cls) {
                SmtaConfig smtaConfig = (SmtaConfig) obj;
                // The float is compared with ==, so two configs with NaN frame rates are equal
                // only when they are the same instance.
                if (this.captureFrameRate == smtaConfig.captureFrameRate &&
                        this.svcTemporalLayerCount == smtaConfig.svcTemporalLayerCount) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // 527 is 17 * 31. For rate 0.0f and 1 layer, the hash is (0 + 527) * 31 + 1 = 16338.
        return (Float.hashCode(this.captureFrameRate) + 527) * 31 + this.svcTemporalLayerCount;
    }

    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }
}
