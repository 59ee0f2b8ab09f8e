/*
 * An unchecked exception carrying only its message, so callers need not declare it.
 */
package unnamed;

/**
 * What went wrong in a web dialog.
 */
public class ErrorReport extends RuntimeException {
    public ErrorReport(String message) {
        super(message);
    }
}
