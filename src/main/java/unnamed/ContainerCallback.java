/*
 * Ends a container load for the loader it was built with. The result's status sets the loader's
 * state, and then every task queued on that loader is handed to the loader's executor, oldest
 * first.
 */
package unnamed;

/**
 * The callback of a container load, bound to its loader.
 */
public class ContainerCallback {
    public Object loader;

    public ContainerCallback(Object loader) {
        this.loader = loader;
    }

    /**
     * A load ended: the loader is loaded (state 3) or failed (4), and the tasks that waited on it
     * run.
     */
    public void onResult(ContainerResult result) {
        // loader is held as Object, so anything other than a ContainerLoader fails here with
        // ClassCastException.
        ContainerLoader target = (ContainerLoader) loader;
        target.state = result.status.isSuccess() ? (byte) 3 : (byte) 4;
        while (!target.pendingTasks.isEmpty()) {
            // remove() takes from the head of the queue, so tasks run in the order they were
            // queued, and the queue is empty afterwards.
            target.executor.execute((Runnable) target.pendingTasks.remove());
        }
    }
}
