package unnamed;

/**
 * Base callback type.
 */
public interface BaseCallback {
}
