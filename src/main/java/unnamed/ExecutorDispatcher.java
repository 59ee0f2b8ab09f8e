/*
 * Wraps each request together with the listener in a QueueTask of kind 7 and hands it to the
 * executor, so delivery runs on a thread the executor chooses rather than on the caller's thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorDispatcher implements Dispatcher {
    public final DelegatingCallback listener;
    public final ExecutorService executor;

    public ExecutorDispatcher(ExecutorService type, DelegatingCallback field) {
        this.executor = type;
        this.listener = field;
    }

    @Override
    public final void dispatch(Request2 req) {
        QueueTask task = new QueueTask(this.listener, req, (byte) 7);
        this.executor.execute(task);
    }
}
