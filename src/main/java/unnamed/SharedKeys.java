/*
 * Holds a single shared JsonOptions instance built from six key names.
 */
package unnamed;

public abstract class SharedKeys {
   public static final JsonOptions KEYS = JsonOptions.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
