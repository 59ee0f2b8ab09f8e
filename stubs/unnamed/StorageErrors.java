/*
 * Stand-in for Firebase Storage's StorageException, which no registry serves: a failure of a
 * storage request, with its HTTP code (0 when it got none) and cause.
 */
package unnamed;

public final class StorageErrors extends Exception {
    public final int httpCode;

    public StorageErrors(int httpCode, Throwable cause) {
        // No error code is derived from httpCode, as Firebase Storage's StorageException does for
        // getErrorCode.
        super(cause == null ? "An unknown error occurred, please check the HTTP result code and inner exception for server response." : cause.getMessage(), cause);
        this.httpCode = httpCode;
    }

    public static StorageErrors fromException(int httpCode, Throwable cause) {
        return new StorageErrors(httpCode, cause);
    }
}
