/*
 * Shared load state of one container. ContainerCallback writes state and drains pendingTasks into
 * executor, so executor must be set before a load ends with tasks queued.
 */
package unnamed;

import java.util.LinkedList;
import java.util.concurrent.Executor;

/**
 * Loads a tag container. state: 2 while loading, 3 loaded, 4 failed. Tasks that arrive while it
 * loads wait in pendingTasks and then go to executor.
 */
public final class ContainerLoader {
    public byte state;
    /**
     * A raw LinkedList used as a FIFO queue of Runnables.
     */
    public final LinkedList pendingTasks = new LinkedList();
    public Executor executor;

    // The container service the loaded notice goes to (ActionRunnable kind 17).
    public ContainerService service = new ContainerService();
}
