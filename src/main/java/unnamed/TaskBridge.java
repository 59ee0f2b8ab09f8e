/*
 * Copies a finished task's outcome onto a TaskCompletionSource. A null task counts as success and
 * passes result.value. The try methods leave an already completed source unchanged, so a second
 * call has no effect.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;

/**
 * Passes a finished task's outcome on to another task's source: its value, its failure or its
 * cancellation.
 */
public final class TaskBridge {
    public void complete(TaskCompletionSource source, TaskResult result) {
        Task task = result.task;
        if (task == null || task.isSuccessful()) {
            source.trySetResult(result.value);
        } else if (task.isCanceled()) {
            source.trySetException(new CancellationException("Task was cancelled"));
        } else {
            source.trySetException(task.getException());
        }
    }
}
