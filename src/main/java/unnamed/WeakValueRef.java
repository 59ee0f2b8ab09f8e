/*
 * A weak reference, enqueued on the given queue after it is cleared, that keeps its Tail value
 * strongly; copyWith re-registers the current referent, possibly null, with another queue and
 * value.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakValueRef extends WeakReference implements ValueRef {
    public final Tail value;

    public WeakValueRef(ReferenceQueue queue, Object obj, Tail refSpec) {
        super(obj, queue);
        this.value = refSpec;
    }

    @Override
    public final Tail getValue() {
        return this.value;
    }

    @Override
    public final ValueRef copyWith(ReferenceQueue queue, RefSpec refSpec) {
        return new WeakValueRef(queue, get(), refSpec);
    }
}
