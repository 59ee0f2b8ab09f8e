/*
 * Extends Throwable directly rather than Exception, so catch (Exception) blocks do not catch it;
 * kind is stored with the message.
 */
package unnamed;

/**
 * The cause a failed future reports when nothing more is known.
 */
public final class FutureFailureException extends Throwable {
    public final byte kind;

    public FutureFailureException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
