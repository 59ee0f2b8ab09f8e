/*
 * Maps the sign-in service's status codes to an error code and message through a static table.
 * Codes not in the table fall back to ERROR_INTERNAL_ERROR and a generic message. The status's own
 * message is added in brackets.
 */
package unnamed;

import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;

/**
 * The sign-in service's status codes with their error codes and messages.
 */
public final class AuthErrors {
    /**
     * Each entry maps a status code to a Pair of (error code, message) and is filled once when the
     * class loads.
     */
    public static final SparseArray messages = new SparseArray();

    static {
        messages.put(17007, Pair.create("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        messages.put(17012, Pair.create("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL", "An account already exists with the same email address but different sign-in credentials."));
        messages.put(17025, Pair.create("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account."));
        messages.put(17078, Pair.create("ERROR_MULTI_FACTOR_AUTH_REQUIRED", "Please complete a second factor challenge to finish signing into this account."));
    }

    private AuthErrors() {
    }

    /**
     * The error code of a status code; codes not in the table are internal errors.
     */
    public static String codeName(int statusCode) {
        Pair pair = (Pair) messages.get(statusCode);
        // For example 17007 gives "ERROR_EMAIL_ALREADY_IN_USE".
        return pair != null ? (String) pair.first : "ERROR_INTERNAL_ERROR";
    }

    /**
     * message, followed by the status's own message when it has one.
     */
    public static String withStatus(String message, Status status) {
        String detail = status.getStatusMessage();
        // An empty status message counts as none; with message "M" and status message "D" the
        // result is "M [ D ]".
        return detail == null || detail.isEmpty() ? message : message + " [ " + detail + " ]";
    }

    public static AuthException toException(Status status) {
        int code = status.getStatusCode();
        // Looks the code up here and again in codeName; both lookups use the same table, so the
        // code and the message always match.
        Pair pair = (Pair) messages.get(code);
        // For code 17007 with status message "D", this gives "The email address is already in use
        // by another account. [ D ]".
        String message = withStatus(pair != null ? (String) pair.second : "An internal error has occurred.", status);
        return new AuthException(codeName(code), message);
    }
}
