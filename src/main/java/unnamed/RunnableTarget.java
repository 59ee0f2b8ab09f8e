/*
 * No arguments or result: the work has to report through its own state.
 */
package unnamed;

/**
 * Work that a DispatchRunnable runs on its thread.
 */
public interface RunnableTarget {
    void execute();
}
