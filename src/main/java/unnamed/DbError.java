/*
 * An immutable pair of a numeric code and a message, both set at construction.
 */
package unnamed;

/**
 * An error the database answered with.
 */
public final class DbError {
    public final int code;
    public final String message;

    public DbError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
