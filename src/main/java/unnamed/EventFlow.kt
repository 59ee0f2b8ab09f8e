/*
 * A suspending stream whose collectFlow hands each event to the given step.
 */
package unnamed

/**
 * A stream of events: each collect hands them to collector.
 */
interface EventFlow {
    suspend fun collectFlow(collector: ActionStep)
}
