/*
 * Holds the keys a reader looks for; of copies its arguments, so later changes to the caller's
 * array do not alter them.
 */
package unnamed;

/**
 * The JSON keys a reader looks for, in the order their indexes are reported.
 */
public final class JsonOptions {
    public final String[] keys;

    public JsonOptions(String[] keys) {
        this.keys = keys;
    }

    public static JsonOptions of(String... keys) {
        return new JsonOptions(keys.clone());
    }
}
