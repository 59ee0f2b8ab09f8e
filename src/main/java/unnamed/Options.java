/*
 * Value that holds an enabled flag and an optional label, taken from a Keyset's value and extra.
 * Equality and hashing both depend only on these two fields, so equal options hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class Options implements OptionsMarker {
    public static final Options DEFAULT;
    public final boolean enabled;
    public final String label;

    static {
        // DEFAULT is disabled, and its label is whatever a fresh Keyset holds in extra.
        Keyset keyset = new Keyset();
        keyset.value = Boolean.FALSE;
        DEFAULT = new Options(keyset);
    }

    public Options(Keyset keyset) {
        // The Keyset value must be a Boolean; a null value fails when it is unboxed.
        this.enabled = ((Boolean) keyset.value).booleanValue();
        this.label = (String) keyset.extra;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Options) || !ObjectUtils.equal(null, null) || this.enabled != ((Options) obj).enabled || !ObjectUtils.equal(this.label, ((Options) obj).label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.label});
    }
}
