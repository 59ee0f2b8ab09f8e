/*
 * Runnable that does one of two jobs, picked by kind, and reports the outcome through a
 * TaskCompletionSource. For kind 11, translator is a Callable whose result or exception goes to
 * the source. Every other kind treats translator as a TranslateJni, releases it, and completes the
 * source with null.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.nl.translate.internal.TranslateJni;

/**
 * Work of an on-device translator. Kind 15: a user lets go of the translator (its count goes
 * down, and with none left it is unloaded); the task completes then. Kind 11: a callable (in
 * place of the translator) runs and completes the task.
 */
public final class TranslatorTask implements Runnable {
    public final byte kind;
    public final Object translator;
    public final TaskCompletionSource completion;
    public final boolean flag;

    public TranslatorTask(byte kind, Object translator, TaskCompletionSource completion, boolean flag) {
        this.kind = kind;
        this.translator = translator;
        this.completion = completion;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                // A task of the ML Kit thread (ActionHandler.executeAsync): the callable's result
                // completes the task, or its failure fails it.
                try {
                    completion.setResult(((java.util.concurrent.Callable) translator).call());
                } catch (Exception e) {
                    // Any exception from the callable fails the task instead of escaping run, so
                    // the executor thread does not see it. An Error is not caught and still
                    // propagates.
                    completion.setException(e);
                }
                break;
            case 15:
            // Every kind other than 11 lands here, so an unknown kind also releases the
            // translator.
            default:
                ((TranslateJni) translator).release();
                // trySetResult rather than setResult: a task that was already completed elsewhere
                // is left as it is, instead of throwing IllegalStateException.
                completion.trySetResult(null);
                break;
        }
    }
}
