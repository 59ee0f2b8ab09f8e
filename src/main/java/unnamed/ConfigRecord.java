/*
 * Mutable data holder: nine public fields and no methods, read and written directly.
 */
package unnamed;

public final class ConfigRecord {
    public int type;
    public String name;
    public int value;
    public int key;
    public long timestamp;
    public int priority;
    public int count;
    public String flags;
    public String limit;
}
