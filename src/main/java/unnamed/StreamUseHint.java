/*
 * Value wrapper around a long. Two hints are equal exactly when their values are equal, and the
 * hash and string form come from that value alone.
 */
package unnamed;

public final class StreamUseHint {
    public final long value;

    public StreamUseHint(long j) {
        this.value = j;
    }

    public static final boolean valuesEqual(long first, long second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof StreamUseHint) && this.value == ((StreamUseHint) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "StreamUseHint(value=" + this.value + ')';
    }
}
