package unnamed;

/**
 * Something with a lifecycle that listeners follow.
 */
public interface Lifecycle {
}
