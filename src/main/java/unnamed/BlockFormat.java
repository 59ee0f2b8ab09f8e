package unnamed;

/**
 * A block format, held as the second part of a ValuePair.
 */
public final class BlockFormat {
}
