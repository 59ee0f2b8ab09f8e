/*
 * Runnable that closes its CloseableResource when run, tagged with a kind byte set at
 * construction.
 */
package unnamed;

/**
 * Kind 11: closes the resource.
 */
public final class CloseAction implements Runnable {
    public final CloseableResource resource;
    public final byte kind;

    public CloseAction(CloseableResource resource, byte kind) {
        this.resource = resource;
        this.kind = kind;
    }

    @Override
    public void run() {
        resource.close();
    }
}
