/*
 * Wraps a downstream collector and checks two conditions on every emit before passing the value
 * on. Until releaseIntercepted is called, the released check never fails.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Hands values on to collector only from the coroutine that collects (same dispatcher as
 * collectContext), and none once released.
 */
class SafeValueCollector(val collector: ValueCollector, val collectContext: CoroutineContext) : ValueCollector {
    var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow collector was released" }
        // Only the dispatchers are compared, so a different coroutine running on the same
        // dispatcher passes this check.
        check(coroutineContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
            "Flow invariant is violated: emission from another coroutine is detected"
        }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
