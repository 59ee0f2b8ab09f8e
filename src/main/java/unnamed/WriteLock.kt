/*
 * Pairs a reentrant lock with a count of the writers holding or waiting for it.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock

/**
 * The lock of one disk cache key while it is written, and how many writers hold or wait for it.
 */
class WriteLock {
    @JvmField
    val lock = ReentrantLock()
    @JvmField
    var holders: Int = 0
}
