package unnamed;

/**
 * A colour format, held as the first part of a ValuePair.
 */
public final class Format {
}
