package unnamed;

/**
 * Base type of the PRF key parameters.
 */
public abstract class PrfParametersBase {
}
