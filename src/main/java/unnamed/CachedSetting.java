/*
 * Base for settings stored under name in source. Subclasses give the default, parse the stored
 * text with fromString, and keep the last value through getCachedValue and setCachedValue.
 */
package unnamed;

/**
 * A named setting read from a source, whose last value is kept in memory.
 */
public abstract class CachedSetting {
    public final String name;
    public final SettingSource source;

    public CachedSetting(String name, SettingSource source) {
        this.name = name;
        this.source = source;
    }

    public abstract Object getDefaultValue();

    /**
     * Converts the stored text to the setting's value.
     */
    public abstract Object fromString(String value);

    public abstract Object toDefault(Object value);

    public abstract Object getCachedValue();

    public abstract void setCachedValue(Object value);
}
