package unnamed;

/**
 * Switches read by the executors.
 */
public abstract class ExecutorFlags {
    /**
     * When set, a task handed to a shut-down SerialExecutor is rejected.
     */
    public static volatile boolean strictRejection;
}
