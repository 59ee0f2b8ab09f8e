/*
 * Callback for a sign-in request: the parsed answer, or an error message.
 */
package unnamed;

/**
 * Told the answer of a request to the sign-in service, or the error it ended with (the
 * service's message, e.g. "INVALID_OOB_CODE").
 */
public interface AuthCallback {
    void onSuccess(Object response);

    void onFailure(String message);
}
