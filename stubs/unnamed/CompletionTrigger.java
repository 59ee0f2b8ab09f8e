/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate), which no registry serves:
 * completes a task when it runs (after the delay a model's first load waits).
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Kind 1: completes source (with no value) unless it is done already.
 */
public final class CompletionTrigger implements Runnable {
    public final TaskCompletionSource source;
    public final byte kind;

    public CompletionTrigger(TaskCompletionSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        source.trySetResult(null);
    }
}
