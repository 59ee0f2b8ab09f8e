/*
 * Collects response headers without regard to case by lower-casing every key, keeps each value of
 * a repeated key in arrival order, and answers lookups with the last value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The headers of a call's response: the values of each key, in order.
 */
public final class ResponseHeaders {
    public final LinkedHashMap<String, List<String>> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        // Lower-casing here and in get makes "Content-Type" and "content-type" share one list, so
        // two puts give two entries.
        values.computeIfAbsent(key.toLowerCase(), k -> new ArrayList<>()).add(value);
    }

    public String get(String key) {
        List<String> all = values.get(key.toLowerCase());
        // A missing key gives null; with values [a, b], get returns b.
        return all == null || all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
