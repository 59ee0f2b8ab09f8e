/*
 * Adapts the flow's continuation interface to a Kotlin Continuation and turns failure wrappers
 * into Result.failure.
 */
package unnamed

/**
 * Resumes a Kotlin coroutine with what a flow's collect ends with: a FailureResult or a failed
 * Result resumes it with the exception, anything else with the value.
 */
class FlowContinuation(private val continuation: kotlin.coroutines.Continuation<Any?>) : CoroutineContinuation {
    override fun resumeWith(result: Any?) {
        // A Result whose value is not a Throwable counts as success, and then the whole Result
        // object is passed on, not its value.
        val failure = when (result) {
            is FailureResult -> result.exception
            is Result -> result.value as? Throwable
            else -> null
        }
        continuation.resumeWith(if (failure != null) kotlin.Result.failure(failure) else kotlin.Result.success(result))
    }
}
