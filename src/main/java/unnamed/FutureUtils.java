/*
 * Static helpers for futures: create builds a TaskFuture bound to a fresh ResultSetter and passes
 * that setter to a resolver, and getResult blocks on a ListenableTask until it yields a value or
 * an ExecutionException, without giving up on interrupts.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * Reading the outcome of futures.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    /**
     * A new future, whose setter resolver is handed to complete it.
     */
    public static TaskFuture create(ResultSetter.Resolver resolver) {
        ResultSetter setter = new ResultSetter();
        // The future is set on the setter before the resolver gets it, so a resolver that
        // completes the setter right away finds a future to complete.
        setter.future = new TaskFuture();
        resolver.attach(setter);
        return setter.future;
    }

    /**
     * Waits for the outcome, going on waiting through interrupts (the interrupt is kept).
     */
    public static Object getResult(ListenableTask task) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return task.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            // The interrupt flag is restored once, after either a result or an ExecutionException,
            // so callers still see that an interrupt arrived while waiting.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
