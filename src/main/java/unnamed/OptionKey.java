/*
 * Names a camera option and its value type; keys compare and hash by name alone.
 */
package unnamed;

/**
 * The key of a camera option: its name and the type of its value.
 */
public final class OptionKey {
    public final String name;
    public final Class<?> type;
    // the value of an option that is not set
    public Object defaultValue;

    public OptionKey(String name, Class<?> type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        // type is ignored, so two keys with the same name and different types are equal and share
        // one map slot.
        return other instanceof OptionKey && ((OptionKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
