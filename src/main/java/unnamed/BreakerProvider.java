/*
 * A RowBreaker whose only state is the kind byte fixed at construction.
 */
package unnamed;

/**
 * The row breakers of a chips layout's direction; kind 17 those of the right-to-left layout
 * (ServiceFactory.createBreaker).
 */
public final class BreakerProvider implements RowBreaker {
    public final byte kind;

    public BreakerProvider(byte kind) {
        this.kind = kind;
    }
}
