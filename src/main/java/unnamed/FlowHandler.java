/*
 * Two callbacks for the end of a subscription: a failure with its throwable, or completion with a
 * TaskResult.
 */
package unnamed;

/**
 * The two ends of a subscribed flow: it failed, or it completed with a task's result.
 */
public interface FlowHandler {
    void onFlowError(Subscription subscription, Throwable error);

    void onFlowComplete(Subscription subscription, TaskResult result);
}
