/*
 * Cancels a scope, putting a plain CancellationException in place of a null cause, so a scope
 * cancelled here always records a cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Helpers of task scopes.
 */
public final class TaskScopes {
    private TaskScopes() {
    }

    /**
     * Cancels the scope; a null cause stands for a plain cancellation.
     */
    public static void cancel(TaskScope scope, CancellationException cause) {
        scope.cancel(cause != null ? cause : new CancellationException("cancelled"));
    }
}
