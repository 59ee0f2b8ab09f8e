/*
 * Two mutable fields, both unset until a caller assigns them.
 */
package unnamed;

/**
 * A key whose candidates are fixed while it is enabled: its value.
 */
public final class RepeatState {
    public boolean enabled;
    public Object value;
}
