package unnamed;

/**
 * What a call wrapper is built from.
 */
public abstract class WrapperArgs {
}
