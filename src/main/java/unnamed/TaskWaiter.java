/*
 * Blocks for at most four seconds: a late task throws TimeoutException, a failed one throws
 * ExecutionException, and a call on the main thread throws IllegalStateException.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;

/**
 * Waits for a task, a while at most.
 */
public final class TaskWaiter {
    public static final long TIMEOUT_SECONDS = 4;

    private TaskWaiter() {
    }

    public static Object await(Task task) throws Exception {
        return Tasks.await(task, TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }
}
