/*
 * Lazily computes a value once from a wrapped supplier and then returns the cached result on every
 * later call. The volatile delegate is both the not-yet-computed marker and the source of the
 * value.
 */
package unnamed;

public final class MemoizingSupplier2 implements ValueSupplier {
    public Object value;
    public final Object lock = new Object();
    public volatile ValueSupplier delegate;

    public MemoizingSupplier2(ValueSupplier supplier) {
        // Fails fast with a NullPointerException on a null supplier.
        supplier.getClass();
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        if (this.delegate != null) {
            // Double-checked: threads that lose the race find delegate null inside the lock and
            // fall through to the cached value.
            synchronized (this.lock) {
                if (this.delegate != null) {
                    Object obj = this.delegate.get();
                    // Value is stored before the volatile delegate is cleared, so a reader that
                    // sees null also sees the value.
                    this.value = obj;
                    this.delegate = null;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        if (obj == null) {
            obj = "<supplier that returned " + this.value + ">";
        }
        return "Suppliers.memoize(" + obj + ")";
    }
}
