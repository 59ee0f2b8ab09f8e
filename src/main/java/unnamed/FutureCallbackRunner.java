/*
 * run reads future.result when it runs, not when it is built, and passes it to callback; kind is
 * not consulted.
 */
package unnamed;

/**
 * Kind 0: hands a finished future's result to its consumer.
 */
public final class FutureCallbackRunner implements Runnable {
    public final ChainedFuture future;
    public final ResultConsumer callback;
    public final byte kind;

    public FutureCallbackRunner(ChainedFuture future, ResultConsumer callback, byte kind) {
        this.future = future;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Reads result without checking completion, so it relies on being run after the future has
        // finished.
        callback.accept(future.result);
    }
}
