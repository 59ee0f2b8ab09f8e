/*
 * Parses a sign-in error text into a Status. The code comes from the name before the first colon,
 * and the message is only the trimmed detail after that colon.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Turns an error text of the sign-in service ("NAME" or "NAME : detail") into a status: the
 * status code of the name, and the detail as its message.
 */
public final class StatusParser {
    private StatusParser() {
    }

    public static Status parse(String error) {
        // Null input gets the default code and no message.
        if (error == null) {
            return new Status(17499, null);
        }
        int colon = error.indexOf(':');
        String name = (colon >= 0 ? error.substring(0, colon) : error).trim();
        // With no colon the message is null: "TOKEN_EXPIRED" alone gives 17021 and null, while
        // "TOKEN_EXPIRED : gone" gives 17021 and the message gone.
        String detail = colon >= 0 ? error.substring(colon + 1).trim() : null;
        int code;
        switch (name) {
            case "USER_DISABLED":
                code = 17005;
                break;
            case "USER_NOT_FOUND":
                code = 17011;
                break;
            case "TOKEN_EXPIRED":
                code = 17021;
                break;
            default:
                // the internal error
                code = 17499;
                break;
        }
        return new Status(code, detail);
    }
}
