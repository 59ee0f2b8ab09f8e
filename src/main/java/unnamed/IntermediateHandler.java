/*
 * Callback that receives each non-final answer as a string payload.
 */
package unnamed;

/**
 * Takes the answers that a call sends before its last one.
 */
public interface IntermediateHandler {
    void onIntermediate(String payload);
}
