/*
 * Continuation for a SuspendBody: each resume stores the result in suspendResult, sets label's
 * sign bit and re-invokes the body with this object.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public final SuspendBody body;
    public int label;
    public Object suspendResult;
    public CallResult result;

    public SuspendContinuation(SuspendBody body, ContinuationBase completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.body.invoke(this);
    }
}
