/*
 * Caches the first object a delegate Provider2 returns, so every later get() yields that same
 * object. It uses double-checked locking over two volatile fields. wrap() never wraps an existing
 * ScopedProvider twice, and fromComponent() binds a component before wrapping it. Once the value
 * is stored, the delegate reference is dropped.
 */
package unnamed;

public final class ScopedProvider implements Provider2 {
    /**
     * A sentinel distinct from every other object, so that null can still be a cached result.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider2 delegate;
    public volatile Object instance;

    public static Provider2 fromComponent(Component component) {
        return wrap(ComponentBinder.bind(component));
    }

    public static Provider2 wrap(Provider2 delegate) {
        // Already-scoped providers are returned as they are, which avoids a second cache layer.
        if (delegate instanceof ScopedProvider) return delegate;
        ScopedProvider output = new ScopedProvider();
        output.instance = UNINITIALIZED;
        output.delegate = delegate;
        return output;
    }

    @Override
    public final Object get() {
        // Lock-free fast path: after the first store, the volatile read alone returns the cached
        // value.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // The value is re-read under the lock because another thread may have stored it
                // while this one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Monitors are reentrant, so delegate.get() can call back into this get() on
                    // the same thread and store a value first; a different object from that nested
                    // call is rejected.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }
                    instance = result;

                    // The delegate is no longer needed, because instance never returns to
                    // UNINITIALIZED.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
