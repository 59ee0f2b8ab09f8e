/*
 * Runs a ListUpdateTask on a background pool and hands back a TaskFuture at once. The worker then
 * completes the future's delegate with the task's result or with its RuntimeException. bind only
 * forwards to ViewCompat.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * Binds the window insets listener of a view; works out the changes of a list.
 */
public final class Tasks {
    private Tasks() {
    }

    /**
     * Works out a list's changes off the main thread; the future completes with them.
     */
    public static TaskFuture calculate(ListUpdateTask task) {
        TaskFuture future = new TaskFuture();
        // runAsync with no executor uses the common ForkJoinPool, so calculate returns before
        // task.call() runs.
        java.util.concurrent.CompletableFuture.runAsync(() -> {
            try {
                future.delegate.complete(task.call());
            } catch (RuntimeException e) {
                future.delegate.completeExceptionally(e);
            }
        });
        return future;
    }

    public static void bind(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
