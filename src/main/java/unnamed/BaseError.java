package unnamed;

/**
 * Base of the named errors: the name is the message, with an optional cause, whether the error is
 * fatal, and a kind code.
 */
public abstract class BaseError extends RuntimeException {
    public final boolean fatal;
    public final int kind;

    public BaseError(String name, Throwable cause, boolean fatal, int kind) {
        super(name, cause);
        this.fatal = fatal;
        this.kind = kind;
    }
}
