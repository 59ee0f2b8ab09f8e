/*
 * Gives reCAPTCHA tokens to sign-in calls as Tasks; fetchToken ignores forceRefresh and returns an
 * already failed Task.
 */
package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction

/**
 * Where the sign-in calls get reCAPTCHA tokens. No reCAPTCHA service is reached here: a token is
 * never got, so every fetch fails with the service's "not enabled" error.
 */
class RecaptchaTokenSource {
    fun fetchToken(tenant: String?, forceRefresh: Boolean, action: RecaptchaAction?): Task<String> {
        // The message joins tenant and action text, and a null reads as "null": tenant null with
        // no action gives "for tenant null (null)".
        return Tasks.forException(
            ServiceException("ERROR_RECAPTCHA_NOT_ENABLED", "reCAPTCHA is not enabled for tenant " + tenant + " (" + action?.action + ")")
        )
    }
}
