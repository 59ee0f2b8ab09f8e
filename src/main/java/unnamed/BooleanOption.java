/*
 * Immutable option description: name, value class, Boolean default and whether it may be
 * overridden. The default is boxed, so it can be null.
 */
package unnamed;

/**
 * A named boolean option with its value type and default.
 */
public final class BooleanOption {
    public final String name;
    public final Class type;
    public final Boolean defaultValue;
    public final boolean overridable;

    public BooleanOption(String name, Class type, Boolean defaultValue, boolean overridable) {
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.overridable = overridable;
    }
}
