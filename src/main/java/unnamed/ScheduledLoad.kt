/*
 * Each instance owns its own single-thread scheduler, so its loads run one after another; pending
 * is null while no load waits.
 */
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

/**
 * The network loads of one tag container: the scheduler that runs them and the load still
 * pending, if any.
 */
class ScheduledLoad {
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField
    var pending: ScheduledFuture<*>? = null
}
