/*
 * CallBase subclass whose only state is the kind byte set at construction.
 */
package unnamed;

/**
 * A call that ends at once, never sent; kind 2: made after the channel shut down.
 */
public final class ClosedCall extends CallBase {
    public final byte kind;

    public ClosedCall(byte kind) {
        this.kind = kind;
    }
}
