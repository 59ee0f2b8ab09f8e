/*
 * Receives emitted values; emit may suspend the emitting coroutine.
 */
package unnamed

/**
 * Takes the values a flow (ValueFlow) emits, in the coroutine that collects it.
 */
interface ValueCollector {
    suspend fun emit(value: Any?)
}
