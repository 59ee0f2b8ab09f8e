package unnamed;

/**
 * Adds nothing of its own; all behaviour comes from DelegateBase.
 */
public final class FallbackDelegate extends DelegateBase {
}
