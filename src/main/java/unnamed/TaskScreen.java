/*
 * A base fragment that requires subclasses to implement runTask.
 */
package unnamed;

/**
 * A screen whose button starts work that runs off the main thread.
 */
public abstract class TaskScreen extends BaseFragment {
    public abstract void runTask();
}
