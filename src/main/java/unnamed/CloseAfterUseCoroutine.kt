package unnamed

/**
 * Coroutine for resource lifecycle: initialize, process, then safely close.
 * Ensures the resource is closed even if processing fails.
 */
class CloseAfterUseCoroutine(
    private val items: List<Any>,
    private val session: Session,
    private val mode: Int,
) {
    suspend operator fun invoke() {
        TraceLog.log(3, "CXCP")
        ItemCollector.collect(items)
        TraceLog.log(3, "CXCP")
        TraceLog.log(3, "CXCP")
        val machine = session.machines.create()
        val resource = machine.fetch() as AutoCloseable
        // use closes the resource whether finish returns or throws; the cast sits inside the
        // block, so a failed cast still closes it.
        resource.use {
            // Resource is held during use, automatically closed afterwards.
            val castedResource = it as ResourceWriter
            TraceLog.log(3, "CXCP")
            // finish receives true only when mode is 0.
            castedResource.finish(mode == 0)
            TraceLog.log(3, "CXCP")
        }
    }
}
