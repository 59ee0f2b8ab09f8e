/*
 * A single method; implementations decide what to do with the code and message.
 */
package unnamed;

/**
 * Takes the error that a call ended with.
 */
public interface CallErrorHandler {
    void onError(CallError error);
}
