package unnamed;

/**
 * Helpers of the measurement runtime: the version of the measurement service (none here: 0), and
 * the flags.
 */
public class MeasurementUtils extends MeasurementComponent {
    public int remoteServiceVersion;

    public MeasurementUtils(Object runtime) {
        super(runtime);
    }

    public int serviceVersion() {
        return remoteServiceVersion;
    }

    public boolean isFlagEnabled(String packageName, Object flag) {
        return Boolean.TRUE.equals(((Flag) flag).get(packageName));
    }
}
