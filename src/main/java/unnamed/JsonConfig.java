/*
 * Immutable decoding switches together with a cache, owned by this configuration, of values kept
 * per descriptor.
 */
package unnamed;

/**
 * The settings of a JSON format and the values it keeps per descriptor (schemaCache).
 */
public final class JsonConfig {
    /**
     * When true, input keys with no matching property are skipped instead of causing a failure.
     */
    public final boolean ignoreUnknownKeys;
    // names are also matched without regard to case
    public final boolean caseInsensitiveNames;
    public final Cache schemaCache = new Cache();

    public JsonConfig(boolean ignoreUnknownKeys, boolean caseInsensitiveNames) {
        this.ignoreUnknownKeys = ignoreUnknownKeys;
        this.caseInsensitiveNames = caseInsensitiveNames;
    }
}
