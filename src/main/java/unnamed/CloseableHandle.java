/*
 * Handle closed when its work fails; close throws no checked exceptions.
 */
package unnamed;

/**
 * Something open that is closed when its work failed.
 */
public interface CloseableHandle {
    void close();
}
