/*
 * get uses double-checked locking. The volatile read skips the lock once a value is kept, and the
 * second read inside the lock lets the source run at most once when threads race. The private
 * UNSET sentinel means a null result is kept too. If source.get throws, value stays UNSET and the
 * source is kept, so the next call tries again.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * Gives its source's value, asked for once and kept.
 */
public class LazyProvider implements Supplier<Object> {
    private static final Object UNSET = new Object();
    private Supplier<?> source;
    private volatile Object value = UNSET;

    public LazyProvider(Supplier<?> source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = source.get();
                    value = result;
                    source = null;
                }
            }
        }
        return result;
    }
}
