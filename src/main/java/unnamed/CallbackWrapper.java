/*
 * Keeps a CallbackHolder in a mutable field, so a later step can read it or replace it.
 */
package unnamed;

/**
 * Wraps the holder of a callback, for a step that reaches the callback later.
 */
public class CallbackWrapper {
    public CallbackHolder callback;

    public CallbackWrapper(CallbackHolder callback) {
        this.callback = callback;
    }
}
