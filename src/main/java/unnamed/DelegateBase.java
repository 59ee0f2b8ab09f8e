package unnamed;

/**
 * Base type of the delegates.
 */
public abstract class DelegateBase {
}
