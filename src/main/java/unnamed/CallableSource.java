/*
 * subscribeActual runs call on the subscribing thread and signals the observer exactly once. It
 * calls onError when call throws, onComplete for a null value, and onSuccess otherwise.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Kind 21: a source of one value, the result of a call, run when an observer subscribes
 * (TaskRunner kind 7 runs it on the worker thread): the observer gets the value, nothing for a
 * null one, or the call's error.
 */
public final class CallableSource {
    public final Callable<Object> call;
    public final byte kind;

    public CallableSource(Callable<Object> call, byte kind) {
        this.call = call;
        this.kind = kind;
    }

    public void subscribeActual(CallbackObserver observer) {
        Object value;
        try {
            value = call.call();
        } catch (Throwable error) {
            // throwIfFatal sees the error before the observer gets it.
            ErrorUtils.throwIfFatal(error);
            observer.onError(error);
            return;
        }
        // A null result counts as no value, not as an error.
        if (value == null) {
            observer.onComplete();
        } else {
            observer.onSuccess(value);
        }
    }
}
