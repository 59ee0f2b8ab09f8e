/*
 * Stand-in for a flag of Google Analytics' measurement library (play-services-measurement),
 * which no registry serves, under the obfuscated name the code uses. No flag service is had
 * here: a flag has its default value, unless the app set it (set).
 */
package unnamed;

public final class ffa {
    public final String name;
    public final Object defaultValue;
    public volatile Object value;

    public ffa(String name, Object defaultValue) {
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
