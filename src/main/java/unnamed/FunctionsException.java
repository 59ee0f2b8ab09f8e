/*
 * Carries a code and optional details alongside the message. The three-argument constructor takes
 * them as given, while the cause constructor works out the code from the message text, matched
 * against the ErrorCode constant names.
 */
package unnamed;

/**
 * A failed cloud function call: its status code, message and the error's details (if any).
 */
public class FunctionsException extends Exception {
    // The number of the code a failure takes when none is known (INTERNAL).
    public static final int defaultCode = ErrorCode.INTERNAL.ordinal();

    public final ErrorCode code;
    public final Object details;

    public FunctionsException(String message, ErrorCode code, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    /**
     * A failure with a cause: a message that names a code takes that code, any other INTERNAL.
     */
    public FunctionsException(String message, Throwable cause) {
        super(message, cause);
        // A message exactly equal to a constant's name gives that code; any longer or differently
        // cased text gives INTERNAL, and details stays null.
        this.code = codeOf(message);
        this.details = null;
    }

    private static ErrorCode codeOf(String name) {
        for (ErrorCode code : ErrorCode.values()) {
            // An exact, case-sensitive comparison in declaration order; a null name matches
            // nothing and gives INTERNAL.
            if (code.name().equals(name)) {
                return code;
            }
        }
        return ErrorCode.INTERNAL;
    }
}
