/*
 * Callback given an event's payload, whatever its status.
 */
package unnamed

/**
 * Told the result of an event.
 */
interface EventSink {
    fun handleEvent(result: EventPayload)
}
