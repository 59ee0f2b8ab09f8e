/*
 * Forwards set and setException to the delegate of the current future and passes back the boolean
 * it returns; future must be assigned before either call.
 */
package unnamed;

/**
 * Completes a TaskFuture, once: with a result or with the exception that stood in its way.
 */
public final class ResultSetter {
    public TaskFuture future;

    public boolean set(Object value) {
        return future.delegate.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.delegate.completeExceptionally(error);
    }

    /**
     * What gives a TaskFuture its outcome: it is handed the future's setter.
     */
    public interface Resolver {
        /**
         * Receives the setter, so the resolver can complete the future whenever its outcome is
         * known.
         */
        void attach(ResultSetter setter);
    }
}
