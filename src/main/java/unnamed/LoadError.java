/*
 * Immutable pair of error code and message, both set by the constructor.
 */
package unnamed;

/**
 * Why a read of the cloud database failed: a code and a message.
 */
public class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
