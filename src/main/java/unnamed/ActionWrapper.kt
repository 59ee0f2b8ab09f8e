/*
 * A pass-through collector: emit forwards the value and continuation to the wrapped collector and
 * returns its result unchanged, so a suspension marker reaches the caller; kind is not read.
 */
package unnamed

/**
 * Hands each emitted value on to the collector it wraps (kind 0).
 */
class ActionWrapper(@JvmField val collector: ActionStep, @JvmField val kind: Byte) : ActionStep {
    override fun emit(value: Any?, continuation: Continuation?): Any? {
        return collector.emit(value, continuation)
    }
}
