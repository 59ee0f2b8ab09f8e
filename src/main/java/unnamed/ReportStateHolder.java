/*
 * A kind tag plus a map from path strings to values in insertion order; it has no methods, so
 * callers read and write values directly.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Values kept by path until they are needed (kind 19: what a sync writes when its connection
 * drops).
 */
public final class ReportStateHolder {
    public final byte kind;
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public ReportStateHolder(byte kind) {
        this.kind = kind;
    }
}
