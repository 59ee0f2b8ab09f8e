/*
 * Task callback that receives a single result object through deliver.
 */
package unnamed;

/**
 * A task run on a WorkerPool: told its result once no work for it is left.
 */
public interface PooledTask {
    void deliver(Object result);
}
