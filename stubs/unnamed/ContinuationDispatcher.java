/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate), which no registry serves:
 * the step of a model's first load after its delay.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Kind 15: the delay is over: the model loads its files (the new ones, else the ones kept); the
 * next task fails when neither loads.
 */
public final class ContinuationDispatcher implements Continuation {
    public final ManagedModel model;
    public final byte kind;

    public ContinuationDispatcher(ManagedModel model, byte kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (model.model.loadNewModel() != null || model.model.loadExistingModel()) {
            return Tasks.forResult(null);
        }
        return Tasks.forException(new ModelException("No model file"));
    }
}
