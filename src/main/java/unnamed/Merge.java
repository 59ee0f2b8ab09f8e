/*
 * Wraps the values written at several child paths in one operation.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values written at several child paths at once (by relative path).
 */
public final class Merge {
    public final LinkedHashMap<String, Object> values;

    public Merge(Map<String, Object> values) {
        // Copied into a new LinkedHashMap, so later changes to the passed map do not reach it and
        // the callers' key order is kept.
        this.values = new LinkedHashMap<>(values);
    }

    public Map<String, Object> getValue() {
        return values;
    }
}
