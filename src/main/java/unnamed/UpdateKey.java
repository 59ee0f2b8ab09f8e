package unnamed;

/**
 * What an update is about; handlers register under it.
 */
public final class UpdateKey {
}
