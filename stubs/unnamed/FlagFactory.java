/*
 * Stand-in for the flag factory of Google Analytics' measurement library
 * (play-services-measurement), which no registry serves, with the obfuscated member names the
 * code uses: it makes the flags of one group, and lists each in FlagDefaults.values.
 */
package unnamed;

public final class FlagFactory {

    public MeasurementFlag t(String name, boolean defaultValue) {
        return register(new MeasurementFlag(name, defaultValue));
    }

    public MeasurementFlag booleanFlag(int id, String name, boolean defaultValue) {
        return register(new MeasurementFlag(name, defaultValue));
    }

    public MeasurementFlag longFlag(int id, String name, long defaultValue) {
        return register(new MeasurementFlag(name, defaultValue));
    }

    public MeasurementFlag stringFlag(int id, String name, String defaultValue) {
        return register(new MeasurementFlag(name, defaultValue));
    }

    public MeasurementFlag register(MeasurementFlag flag) {
        FlagDefaults.values.add(flag);
        return flag;
    }
}
