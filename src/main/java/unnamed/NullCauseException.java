package unnamed;

/**
 * A future failed without saying why.
 */
public final class NullCauseException extends NullPointerException {
}
