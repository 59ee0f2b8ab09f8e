/*
 * A mutable holder for one untyped adapter, null until something sets it.
 */
package unnamed;

/**
 * Holds the adapter of a list (a search result row's adapter).
 */
public class AdapterHolder {
    public Object adapter;
}
