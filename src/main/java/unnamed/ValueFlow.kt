/*
 * A stream contract: collect suspends while it feeds values to a collector.
 */
package unnamed

/**
 * A cold stream of values: each collect runs it for that collector.
 */
interface ValueFlow {
    suspend fun collect(collector: ValueCollector)
}
