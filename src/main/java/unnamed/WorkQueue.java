/*
 * Runs submitted callables one at a time, in submission order, on a single executor thread,
 * returning a Task that completes with each result or exception.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work one piece after another on its own thread.
 */
public class WorkQueue {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public <T> Task<T> submit(Callable<T> work) {
        return Tasks.call(executor, work);
    }
}
