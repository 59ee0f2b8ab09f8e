/*
 * Holds an on-device translator together with the executor its work runs on and a source of
 * cancellation tokens for that work. The translator sits in an atomic reference, so threads can
 * read or swap it without a lock.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A user's handle on an on-device translator: its pending work can be cancelled, and closing it
 * hands the translator back once (ActionRunnable kind 12).
 */
public class TranslatorHandle {
    public final CancellationTokenSource cancellationSource = new CancellationTokenSource();
    /**
     * Set in the constructor. It has a raw type, so readers cast what they get.
     */
    public final AtomicReference translatorRef = new AtomicReference();
    public final Executor executor;

    public TranslatorHandle(Object translator, Executor executor) {
        this.translatorRef.set(translator);
        this.executor = executor;
    }
}
