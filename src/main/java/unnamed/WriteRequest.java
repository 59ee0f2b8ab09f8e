/*
 * Every request gets its own fresh TaskCompletionSource, and code outside this class settles its
 * task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A write to the database that a task completes once the server answered.
 */
public final class WriteRequest {
    public final TaskCompletionSource completion = new TaskCompletionSource();
}
