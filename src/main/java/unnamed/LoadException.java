/*
 * A checked exception whose only state is the message given to Exception.
 */
package unnamed;

public final class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }
}
