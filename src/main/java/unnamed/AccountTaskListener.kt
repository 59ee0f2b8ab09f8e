/*
 * Handles the ID-token task for a signed-in user. When the task fails or has no result, it closes
 * the progress dialog and shows the unexpected-error message. Otherwise it adds the token to the
 * JSON body as idToken and queues a request to the app's server. The answer, through
 * ResponseListenerAdapter, closes the progress and invite dialogs and says the invite was sent. A
 * request error only closes progress and shows the error message.
 */
package unnamed

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.norvotix.indonesian.R
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.StandardCharsets

/**
 * Told when the signed-in user's ID token is there; `kind` picks what it goes on with. Kind 0:
 * the family plan's invite (target the invite dialog): the request body (e-mail and subscription)
 * goes with the token to the app's server (<server>/inviteFamilyMember); the answer closes the
 * loading dialog and, on success, the invite dialog.
 */
class AccountTaskListener(
    @JvmField val target: Any?,
    @JvmField val progress: GcTask,
    @JvmField val context: Context,
    @JvmField val email: String,
    @JvmField val body: String,
    @JvmField val kind: Byte
) : OnCompleteListener<TokenResult> {
    override fun onComplete(task: Task<TokenResult>) {
        if (!task.isSuccessful || task.result == null) {
            progress.dismiss()
            AppUtils.showMessage(context, context.getString(R.string.promo_code_result_unexpected_error_code))
            return
        }
        val token = task.result.token
        // A body that is not valid JSON ends the flow here after closing the progress dialog, with
        // no message to the user.
        val payload: ByteArray = try {
            JSONObject(body).put("idToken", token).toString().toByteArray(StandardCharsets.UTF_8)
        } catch (e: JSONException) {
            progress.dismiss()
            return
        }
        val answer = ResponseListenerAdapter(this)
        val request = object : NetworkRequest(1, "inviteFamilyMember") {
            // resolveUrl appends url to the server address from AppUtils; the payload bytes built
            // above are sent unchanged as the body.
            override fun resolveUrl(context: Context): String = AppUtils.getServerUrl(context) + url

            override fun body(): ByteArray = payload

            override fun deliverResponse(response: String) {
                answer.onResponse(response)
            }

            override fun deliverError(error: RequestError) {
                progress.dismiss()
                AppUtils.showMessage(context, context.getString(R.string.promo_code_result_unexpected_error_code))
            }
        }
        RequestQueueProvider.getInstance(context).add(request)
    }

    /**
     * The server's answer to the invite.
     */
    private class ResponseListenerAdapter(private val owner: AccountTaskListener) : ResponseListener {
        override fun onResponse(response: String) {
            owner.progress.dismiss()
            (owner.target as PopupDialog).dialog?.dismiss()
            AppUtils.showMessage(owner.context, owner.context.getString(R.string.multitask_invite_sent, owner.email))
        }
    }
}
