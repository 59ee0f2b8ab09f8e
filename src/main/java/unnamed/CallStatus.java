/*
 * A value object: withDescription and withCause return new statuses with one field changed, so the
 * shared constants stay as they are. isOk is true only for code 0, which OK has; UNAVAILABLE is 14
 * and UNKNOWN is 2.
 */
package unnamed;

/**
 * How a remote call ended: a code, a description and the cause.
 */
public final class CallStatus {
    public static final CallStatus OK = new CallStatus(0, null, null);
    public static final CallStatus UNAVAILABLE = new CallStatus(14, null, null);

    public final int code;
    public final String description;
    public final Throwable cause;

    public CallStatus(int code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    public CallStatus withDescription(String text) {
        return new CallStatus(code, text, cause);
    }

    public CallStatus withCause(Throwable error) {
        return new CallStatus(code, description, error);
    }

    public boolean isOk() {
        return code == 0;
    }

    @Override
    public String toString() {
        // The cause is not printed.
        return "Status{code=" + code + ", description=" + description + "}";
    }

    public static final CallStatus UNKNOWN = new CallStatus(2, null, null);
}
