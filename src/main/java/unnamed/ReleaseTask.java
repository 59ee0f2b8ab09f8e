/*
 * Runnable that adds one resource to its manager's resources collection; run never reads kind.
 */
package unnamed;

/**
 * Kind 12: hands a resource to its manager, which keeps it until it closes.
 */
public final class ReleaseTask implements Runnable {
    public final ResourceManager manager;
    public final CloseableResource resource;
    public final byte kind;

    public ReleaseTask(ResourceManager manager, CloseableResource resource, byte kind) {
        this.manager = manager;
        this.resource = resource;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.resources.add(resource);
    }
}
