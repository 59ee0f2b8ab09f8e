package unnamed;

/**
 * Base type of the key parameters.
 */
public abstract class BaseParameters {
    /**
     * Whether keys made with these parameters need an id.
     */
    public abstract boolean hasIdRequirement();
}
