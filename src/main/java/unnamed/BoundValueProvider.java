package unnamed;

/**
 * A provider bound into a component graph; SingletonProvider caches its first value.
 */
public interface BoundValueProvider extends ValueProvider {
}
