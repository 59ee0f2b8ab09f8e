/*
 * Maps cache keys to write locks under the registry's own monitor and returns locks no writer
 * needs to a pool.
 */
package unnamed

/**
 * The write locks of the disk cache keys being written. `kind` is the merged class's role.
 */
class WriteLockRegistry(@JvmField val kind: Byte) {
    @JvmField
    val locks = HashMap<Any?, Any?>()
    @JvmField
    val pool = LockPool()

    /**
     * One writer of the key is done: the last one returns the lock to the pool. The lock is
     * unlocked after the registry monitor is left.
     */
    fun release(key: String) {
        val writeLock: WriteLock
        synchronized(this) {
            // Releasing a key that has no lock throws.
            writeLock = locks[key] as WriteLock? ?: throw IllegalStateException("No write lock held for: $key")
            writeLock.holders--
            if (writeLock.holders == 0) {
                locks.remove(key)
                pool.offer(writeLock)
            }
        }
        // The calling thread must own the lock, because ReentrantLock.unlock throws
        // IllegalMonitorStateException otherwise.
        writeLock.lock.unlock()
    }
}
