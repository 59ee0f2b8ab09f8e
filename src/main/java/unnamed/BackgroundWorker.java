/*
 * Holder whose worker field starts as a new WorkQueue.
 */
package unnamed;

/**
 * The background worker of crash reporting (its worker a WorkQueue).
 */
public class BackgroundWorker {
    public Object worker = new WorkQueue();
}
