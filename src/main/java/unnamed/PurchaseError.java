/*
 * Holds a code and a message; the cause is set after construction.
 */
package unnamed;

/**
 * Why a purchase or its loading failed: the code (1 the user cancelled) and the message.
 */
public final class PurchaseError {
    public final int code;
    public final String message;
    // what made the purchase fail, when an exception did
    public Throwable cause;

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }

    public PurchaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
