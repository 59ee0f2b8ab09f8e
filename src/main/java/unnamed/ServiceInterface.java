package unnamed;

/**
 * The interface a service binder implements.
 */
public interface ServiceInterface {
}
