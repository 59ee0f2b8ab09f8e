/*
 * The service counts as connected exactly while a binder is set.
 */
package unnamed;

/**
 * The connection to the tag container's service.
 */
public class ContainerService {
    public ContainerBinder binder;

    public boolean isConnected() {
        return binder != null;
    }
}
