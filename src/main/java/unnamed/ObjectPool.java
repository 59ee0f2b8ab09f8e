/*
 * Fixed-capacity pool that keeps at most size released instances, through androidx SimplePool.
 */
package unnamed;

import androidx.core.util.Pools;

/**
 * A pool of at most size instances, as androidx's SimplePool.
 */
public class ObjectPool extends Pools.SimplePool {
    public ObjectPool(int size) {
        super(size);
    }
}
