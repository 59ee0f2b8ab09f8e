package unnamed;

/**
 * What a TargetWrapper wraps; wrappers compare equal when their targets do.
 */
public interface Target {
}
