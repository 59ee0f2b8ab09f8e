/*
 * Passed to CallListener.onClose alongside the status.
 */
package unnamed;

/**
 * How far a closed call got: processed by the server, refused before it was sent, dropped, or
 * lost on the way.
 */
public enum CallOutcome {
    PROCESSED,
    REFUSED,
    DROPPED,
    MISCARRIED
}
