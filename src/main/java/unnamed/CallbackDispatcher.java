/*
 * As a Task Continuation, then stores whether the task succeeded in the loaded flag of target,
 * read as a ManagedModel, and returns null. A failed or cancelled task leaves loaded false. The
 * one-argument constructor leaves target null.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * One class for several callbacks; kind picks the role. 4: holds the callback of a popup's
 * listener (target). 13: after a translation model's load chain (target the ManagedModel): the
 * model is marked loaded when the chain succeeded.
 */
public final class CallbackDispatcher implements Continuation {
    public final byte kind;
    public Object target;

    public CallbackDispatcher(byte kind) {
        this.kind = kind;
    }

    public CallbackDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object then(Task task) {
        ((ManagedModel) target).loaded = task.isSuccessful();
        // Returns null, so a task chained after this one gets no value.
        return null;
    }
}
