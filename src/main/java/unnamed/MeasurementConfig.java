/*
 * Component that reads flag values for a package name; uploadFlag starts as
 * MeasurementFlags.UPLOAD_ON_BACKGROUND and sessionTimerDisabled as false.
 */
package unnamed;

/**
 * The measurement runtime's settings: the flags' values by package, and the stored config.
 */
public class MeasurementConfig extends MeasurementComponent {
    public ConfigStore store;
    public boolean sessionTimerDisabled;
    public Object uploadFlag = MeasurementFlags.UPLOAD_ON_BACKGROUND;

    public MeasurementConfig(Object runtime) {
        super(runtime);
    }

    public boolean isSessionTimerDisabled() {
        return sessionTimerDisabled;
    }

    public long getLong(String packageName, Flag flag) {
        // The flag's value must be a Number, which is then widened or narrowed by longValue or
        // intValue.
        return ((Number) flag.get(packageName)).longValue();
    }

    public int getInt(String packageName, Flag flag) {
        return ((Number) flag.get(packageName)).intValue();
    }

    public boolean isEnabled(String packageName, Flag flag) {
        // Only Boolean.TRUE enables; null or any other value reads as off.
        return Boolean.TRUE.equals(flag.get(packageName));
    }
}
