package unnamed;

/**
 * The selector a channel holds until the name resolver gave the first one.
 */
public final class UninitializedSelector extends ConfigSelector {
}
