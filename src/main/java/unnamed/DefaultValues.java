package unnamed;

/**
 * The shared default values; Defaults creates the one instance.
 */
public final class DefaultValues {
}
