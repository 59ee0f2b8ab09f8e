/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package unnamed;

/**
 * A database operation failed.
 */
public final class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }
}
