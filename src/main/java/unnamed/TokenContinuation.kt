/*
 * then hands the finished task's token to call and returns call's task; reading result throws when
 * the token task failed.
 */
package unnamed

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * Runs a sign-in call again once a new reCAPTCHA token is there (the call takes the token).
 */
class TokenContinuation(@JvmField val call: (String?) -> Task<Any?>) : Continuation<String, Task<Any?>> {
    override fun then(task: Task<String>): Task<Any?> {
        return call(task.result)
    }
}
