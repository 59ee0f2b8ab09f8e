/*
 * A Supplier whose get runs collectGarbage on the target and wraps the count it returns in a
 * Result.
 */
package unnamed;

/**
 * Kind 6: the garbage collection of a local store (Session), run as its persistence's task; gives
 * a Result with the number of cached entries removed.
 */
public final class GcAction implements Supplier {
    public final Object target;
    public final Object callback;
    public final byte kind;

    public GcAction(Object target, Object callback, byte kind) {
        this.target = target;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The target must be a Session; any other object throws ClassCastException here.
        return new Result(((Session) target).collectGarbage());
    }
}
