package unnamed;

/**
 * A simple value class holding a {@link Format} and a {@link BlockFormat}.
 */
public final class ValuePair {
    public final Format first;
    public final BlockFormat second;

    /**
     * Neither argument is checked, so either field can be null.
     */
    public ValuePair(Format glP3Format, BlockFormat glP3BlockFormat) {
        this.first = glP3Format;
        this.second = glP3BlockFormat;
    }
}
