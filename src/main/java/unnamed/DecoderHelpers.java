/*
 * Static helpers the JSON decoder runs before reading a structure. validate fails fast when the
 * settings or the descriptor are missing, and ignoresUnknownKeys answers from the settings.
 */
package unnamed;

/**
 * What the JSON decoder asks of its settings for a structure.
 */
public final class DecoderHelpers {
    // the key of a descriptor's alternative names in the schema cache
    public static final CacheKey namesKey = new CacheKey();

    private DecoderHelpers() {
    }

    /**
     * The structure's keys can be read: it has a descriptor, and the settings are there.
     */
    public static void validate(JsonConfig config, DecodeOptions options) {
        // A null for either one throws IllegalStateException before any key is read.
        if (config == null || options == null) {
            throw new IllegalStateException("Decoding without a descriptor or settings");
        }
    }

    public static boolean ignoresUnknownKeys(JsonConfig config, DecodeOptions options) {
        // Only config is read, so config must be non-null; validate checks that beforehand.
        return config.ignoreUnknownKeys;
    }
}
