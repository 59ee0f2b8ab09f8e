/*
 * Resource whose close may throw any checked exception.
 */
package unnamed;

/**
 * Something to close once its work failed or ended.
 */
public interface ClosableResource {
    void close() throws Exception;
}
