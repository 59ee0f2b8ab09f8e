/*
 * Queues up to ten WriteLocks. The size check and the add hold the queue's monitor together, so
 * extra locks are dropped.
 */
package unnamed

import java.util.ArrayDeque

/**
 * Released write locks kept for reuse (at most ten).
 */
class LockPool {
    @JvmField
    val queue = ArrayDeque<WriteLock>()

    fun offer(lock: WriteLock) {
        synchronized(queue) {
            if (queue.size < 10) {
                queue.offer(lock)
            }
        }
    }
}
