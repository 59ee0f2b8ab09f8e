package unnamed;

/**
 * Pool whose acquire and release calls are synchronized on a lock
 * owned by each instance.
 */
public final class LockedPool extends ObjectPool {
    /**
     * Each pool has its own lock, so separate pools never block each other.
     */
    public final Object lock = new Object();

    public LockedPool(int size) {
        super(size);
    }

    @Override
    public final boolean release(Object instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
