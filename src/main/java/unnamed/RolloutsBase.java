package unnamed;

/**
 * Base of the rollout states.
 */
public abstract class RolloutsBase {
}
