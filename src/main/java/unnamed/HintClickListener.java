/*
 * A Supplier whose get always casts target to Database and returns the result of backfill,
 * whatever the kind.
 */
package unnamed;

/**
 * Kind 0: the index backfill of a local store, run as its persistence's task; gives the number of
 * documents written.
 */
public final class HintClickListener implements Supplier {
    public final Object target;
    public final byte kind;

    public HintClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return ((Database) target).backfill();
    }
}
