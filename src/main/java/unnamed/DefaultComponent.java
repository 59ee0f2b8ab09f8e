package unnamed;

/**
 * The component a ServiceFactory makes for the kinds that need nothing of the container.
 */
public final class DefaultComponent {
}
