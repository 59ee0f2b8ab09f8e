/*
 * Both fields start null, and TaskBridge treats a null task as success.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * A finished task together with the value it gave.
 */
public class TaskResult {
    public Task task;
    public Object value;
}
