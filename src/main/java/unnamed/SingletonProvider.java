/*
 * Lazily caches the first value of a delegate provider with double-checked locking on volatile
 * fields. The UNINITIALIZED sentinel lets a null value be cached too, and the delegate is dropped
 * once the value is stored. Wrapping an existing SingletonProvider returns it unchanged.
 */
package unnamed;

public final class SingletonProvider implements ValueProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider delegate;
    public volatile Object instance;

    public static SingletonProvider of(BoundValueProvider provider) {
        if ((Object) provider instanceof SingletonProvider) {
            return (SingletonProvider) (Object) provider;
        }
        SingletonProvider singletonProvider = new SingletonProvider();
        singletonProvider.instance = UNINITIALIZED;
        singletonProvider.delegate = provider;
        return singletonProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    Object obj3 = this.instance;
                    // A delegate that re-entered this provider and produced a different value is a
                    // circular dependency, so it fails instead of caching either value.
                    if (obj3 != obj2 && obj3 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    this.delegate = null;
                }
            }
        }
        return obj;
    }
}
