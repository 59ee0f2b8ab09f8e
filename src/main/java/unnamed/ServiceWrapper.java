/*
 * Holds only the role byte, which is fixed at construction.
 */
package unnamed;

/**
 * A handle on the app's service registry while it is open (kind picks the role).
 */
public final class ServiceWrapper {
    public final byte kind;

    public ServiceWrapper(byte kind) {
        this.kind = kind;
    }
}
