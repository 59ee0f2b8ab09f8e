/*
 * Both fields start null, and SourceListener overwrites value on each change.
 */
package unnamed;

/**
 * Holds a source (an ObservableSource) and the last value it told (through a SourceListener).
 */
public final class SourceHolder {
    public Object source;
    public Object value;
}
