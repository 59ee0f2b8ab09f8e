package unnamed;

/**
 * Base type of the value adapters.
 */
public abstract class ValueTypeAdapter {
}
