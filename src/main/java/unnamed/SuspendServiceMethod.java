/*
 * Bridges an HTTP call to a coroutine: the adapted call is enqueued with a callback that resumes a
 * cancellable continuation, and cancelling the coroutine runs CancelCallHandler on the call.
 */
package unnamed;

import okhttp3.Call;

/** Runs a call from a suspending function and returns its result. */
public final class SuspendServiceMethod extends HttpMethodHandler {
    public final CallAdapterBridge adapter;

    public SuspendServiceMethod(
            RequestSpec retrofit,
            Call.Factory callFactory,
            ResponseConverter responseConverter,
            CallAdapterBridge adapter) {
        super(retrofit, callFactory, responseConverter);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(RawCall call, Object[] args) {
        AdaptedCall call2 = (AdaptedCall) adapter.adapt(call);
        // A suspending function receives its continuation as the final argument.
        CoroutineContinuation continuation = (CoroutineContinuation) args[args.length - 1];

        try {
            SuspendedContinuation suspended = new SuspendedContinuation(1, CoroutineIntrinsics.intercepted(continuation));
            suspended.initCancellability();
            suspended.invokeOnCancellation(new CancelCallHandler(call2, (byte) 2));
            call2.enqueue(new PremiumDismissListener(suspended, (byte) 15));
            return suspended.getResult();
        } catch (Exception e) {
            ContinuationErrors.resumeWithError(e, continuation);
            return CoroutineState.COROUTINE_SUSPENDED;
        }
    }
}
