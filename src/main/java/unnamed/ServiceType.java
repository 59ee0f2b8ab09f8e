package unnamed;

/**
 * The type of the app's shared service.
 */
public interface ServiceType {
}
