/*
 * Stand-in for a flag of Google Analytics' measurement library (play-services-measurement),
 * which no registry serves, with the obfuscated member names the code uses. No flag service is had
 * here: a flag has its default value, unless the app set it (set).
 */
package unnamed;

public final class MeasurementFlag {
    public final String name;
    public final Object defaultValue;
    public volatile Object value;

    public MeasurementFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        Object current = value;
        return current != null ? current : defaultValue;
    }

    public void set(Object newValue) {
        value = newValue;
    }
}
