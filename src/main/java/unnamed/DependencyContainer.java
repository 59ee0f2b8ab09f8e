package unnamed;

/**
 * Hands out the components a component depends on, by type.
 */
public interface DependencyContainer {
    Object get(Class<?> type);
}
