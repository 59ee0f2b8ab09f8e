/*
 * Map of header names to a single value each, kept in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * The headers a call ended with, by name.
 */
public final class ResultMetadata {
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
}
