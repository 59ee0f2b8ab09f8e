/*
 * Holds an outlier config and its detector, tagged with a kind byte. Kind 1 first checks that the
 * config's success-rate ejection settings are non-null.
 */
package unnamed;

public final class EjectionState {
    public final byte type;
    public final OutlierConfig config;
    public final ArrayUtils detector;

    public EjectionState(OutlierConfig config, ArrayUtils arrayUtils, byte type) {
        this.type = type;
        switch (type) {
            case 1:
                Checks.checkArgument("success rate ejection config is null", config.successRateEjection != null);
            default:
                this.config = config;
                this.detector = arrayUtils;
                return;
        }
    }
}
