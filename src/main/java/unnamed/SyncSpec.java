/*
 * Holds the three connection settings of a synced database as immutable fields, set once by the
 * constructor and read directly by callers.
 */
package unnamed;

/**
 * Where a synced database lives: its host (name), its namespace (value) and whether the
 * connection is secure (enabled).
 */
public final class SyncSpec {
    public final String name;
    public final String value;
    public final boolean enabled;

    public SyncSpec(String name, String value, boolean enabled) {
        this.name = name;
        this.value = value;
        this.enabled = enabled;
    }
}
