/*
 * Component with small helpers; remoteServiceVersion, which stays 0 unless assigned, is what
 * serviceVersion reports.
 */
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
        // flag must be a Flag or the cast throws; only Boolean.TRUE counts as enabled.
        return Boolean.TRUE.equals(((Flag) flag).get(packageName));
    }

    /**
     * Hands the bytes a service call answered with to its callback (null when it failed).
     */
    public void deliverBytes(ResultCallback callback, byte[] bytes) {
        // A RuntimeException thrown by the callback is caught and logged as a warning, so it never
        // reaches the caller.
        try {
            callback.onValue(bytes);
        } catch (RuntimeException e) {
            ((MeasurementRuntime) host).logger.warnings.log(e, "Error returning byte array to wrapper");
        }
    }

    /**
     * An event of the app as the service gets it; the parameters are copied.
     */
    public EventParcel buildEventParcel(String appId, String name, android.os.Bundle params, String origin, long timeMillis, long elapsedMillis, boolean checkName, ConsentState consent) {
        // With checkName, a null or empty name yields null instead of a parcel; without it, the
        // name is not checked.
        if (checkName && (name == null || name.isEmpty())) {
            return null;
        }
        // Copying the Bundle keeps later additions to or removals from params out of the parcel;
        // null params become an empty Bundle.
        return new EventParcel(name, params == null ? new android.os.Bundle() : new android.os.Bundle(params), origin, timeMillis);
    }
}
