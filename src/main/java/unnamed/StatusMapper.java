/*
 * Turns a sign-in error message into a Status through a fixed table of names. The whole text,
 * details included, becomes the status message.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * The status of a sign-in error message of the service ("CODE" or "CODE : details"): the sign-in
 * error codes of the service's known codes, else an internal error with the message.
 */
public final class StatusMapper {
    private StatusMapper() {
    }

    public static Status fromErrorMessage(String message) {
        // Null becomes empty text, which matches no name and so gets the default code with an
        // empty message.
        String text = message == null ? "" : message;
        int separator = text.indexOf(':');
        String code = (separator >= 0 ? text.substring(0, separator) : text).trim();
        // Names are matched exactly and case-sensitively; for example, "EMAIL_NOT_FOUND : no such
        // user" reads as EMAIL_NOT_FOUND and gets the same code as USER_NOT_FOUND.
        switch (code) {
            case "INVALID_EMAIL":
                return new Status(17008, text);
            case "USER_DISABLED":
                return new Status(17005, text);
            case "EMAIL_NOT_FOUND":
            case "USER_NOT_FOUND":
                return new Status(17011, text);
            case "INVALID_OOB_CODE":
            case "EXPIRED_OOB_CODE":
                return new Status(17045, text);
            case "TOKEN_EXPIRED":
                return new Status(17021, text);
            default:
                return new Status(17499, text);
        }
    }
}
