/*
 * Each instance holds its own mutable map, created empty, for callers to fill.
 */
package unnamed;

/**
 * What a captured image carries besides its pixels (the capture's tags).
 */
public class ExtraInfo {
    public final java.util.HashMap tags = new java.util.HashMap();
}
