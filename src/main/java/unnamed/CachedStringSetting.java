/*
 * A string-valued setting that keeps a default and a volatile cached value. Parsing returns the
 * input unchanged, and values handed to toDefault or setCachedValue are cast to String, so a
 * non-String value throws ClassCastException.
 */
package unnamed;

public final class CachedStringSetting extends CachedSetting {
    public final String defaultValue;
    public volatile String cachedValue;

    public CachedStringSetting(String name, SettingSource source, String defaultValue) {
        super(name, source);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public final Object fromString(String value) {
        return value;
    }

    @Override
    public final Object toDefault(Object value) {
        return (String) value;
    }

    @Override
    public final Object getCachedValue() {
        return this.cachedValue;
    }

    @Override
    public final void setCachedValue(Object value) {
        this.cachedValue = (String) value;
    }
}
